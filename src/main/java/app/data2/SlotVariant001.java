/*
 * DialogHijrahGregorianCalendarBinding subtype exposing exactly one shared instance, INSTANCE.
 */
package app.data2;

public final class SlotVariant001 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant001 INSTANCE = new SlotVariant001();
}
