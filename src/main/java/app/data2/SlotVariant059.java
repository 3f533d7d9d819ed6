/*
 * DialogHijrahGregorianCalendarBinding subtype with exactly one shared instance, INSTANCE.
 */
package app.data2;

public final class SlotVariant059 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant059 INSTANCE = new SlotVariant059();
}
