/*
 * DialogHijrahGregorianCalendarBinding subtype exposing one shared instance through INSTANCE.
 */
package app.data2;

public final class SlotVariant141 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant141 INSTANCE = new SlotVariant141();
}
