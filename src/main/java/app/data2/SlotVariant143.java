/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype; its only instance is INSTANCE.
 */
package app.data2;

public final class SlotVariant143 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant143 INSTANCE = new SlotVariant143();
}
