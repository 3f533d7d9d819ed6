/*
 * DialogHijrahGregorianCalendarBinding subtype with its one instance stored in INSTANCE.
 */
package app.data2;

public final class SlotVariant123 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant123 INSTANCE = new SlotVariant123();
}
