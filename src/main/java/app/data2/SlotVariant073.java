/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype; reach it through static INSTANCE.
 */
package app.data2;

public final class SlotVariant073 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant073 INSTANCE = new SlotVariant073();
}
