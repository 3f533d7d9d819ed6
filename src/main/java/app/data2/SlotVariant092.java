/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype, used only through its INSTANCE.
 */
package app.data2;

public final class SlotVariant092 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant092 INSTANCE = new SlotVariant092();
}
