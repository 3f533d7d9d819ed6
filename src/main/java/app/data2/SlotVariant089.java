/*
 * DialogHijrahGregorianCalendarBinding subtype with one static shared INSTANCE field.
 */
package app.data2;

public final class SlotVariant089 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant089 INSTANCE = new SlotVariant089();
}
