/*
 * DialogHijrahGregorianCalendarBinding subtype with a single shared instance, INSTANCE.
 */
package app.data2;

public final class SlotVariant022 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant022 INSTANCE = new SlotVariant022();
}
