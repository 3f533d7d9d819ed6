/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype exposed through its INSTANCE field.
 */
package app.data2;

public final class SlotVariant036 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant036 INSTANCE = new SlotVariant036();
}
