/*
 * DialogHijrahGregorianCalendarBinding subtype held as one shared static INSTANCE.
 */
package app.data2;

public final class SlotVariant013 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant013 INSTANCE = new SlotVariant013();
}
