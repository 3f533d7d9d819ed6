/*
 * DialogHijrahGregorianCalendarBinding subtype kept as a single static INSTANCE.
 */
package app.data2;

public final class SlotVariant136 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant136 INSTANCE = new SlotVariant136();
}
