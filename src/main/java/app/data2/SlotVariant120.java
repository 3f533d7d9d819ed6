/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype, shared through static INSTANCE.
 */
package app.data2;

public final class SlotVariant120 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant120 INSTANCE = new SlotVariant120();
}
