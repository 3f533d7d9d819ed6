/*
 * DialogHijrahGregorianCalendarBinding subtype kept as one static shared INSTANCE.
 */
package app.data2;

public final class SlotVariant042 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant042 INSTANCE = new SlotVariant042();
}
