/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype; callers use the static INSTANCE.
 */
package app.data2;

public final class SlotVariant026 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant026 INSTANCE = new SlotVariant026();
}
