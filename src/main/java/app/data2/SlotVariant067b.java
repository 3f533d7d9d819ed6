/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype, separate from SlotVariant067, via
 * INSTANCE.
 */
package app.data2;

public final class SlotVariant067b extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant067b INSTANCE = new SlotVariant067b();
}
