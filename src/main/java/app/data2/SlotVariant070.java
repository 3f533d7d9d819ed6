/*
 * DialogHijrahGregorianCalendarBinding subtype held as a single shared INSTANCE.
 */
package app.data2;

public final class SlotVariant070 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant070 INSTANCE = new SlotVariant070();
}
