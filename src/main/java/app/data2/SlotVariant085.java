/*
 * DialogHijrahGregorianCalendarBinding subtype kept as one shared instance, INSTANCE.
 */
package app.data2;

public final class SlotVariant085 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant085 INSTANCE = new SlotVariant085();
}
