/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype, distinct from SlotVariant067b, via
 * INSTANCE.
 */
package app.data2;

public final class SlotVariant067 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant067 INSTANCE = new SlotVariant067();
}
