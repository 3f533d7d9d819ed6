/*
 * DialogHijrahGregorianCalendarBinding subtype exposing a single shared INSTANCE object.
 */
package app.data2;

public final class SlotVariant095 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant095 INSTANCE = new SlotVariant095();
}
