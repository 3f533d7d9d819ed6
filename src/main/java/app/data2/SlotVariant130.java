/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype; callers share the INSTANCE field.
 */
package app.data2;

public final class SlotVariant130 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant130 INSTANCE = new SlotVariant130();
}
