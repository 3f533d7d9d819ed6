/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype, shared through the INSTANCE field.
 */
package app.data2;

public final class SlotVariant017 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant017 INSTANCE = new SlotVariant017();
}
