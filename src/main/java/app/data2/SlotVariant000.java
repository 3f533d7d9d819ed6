/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype; use the shared INSTANCE field.
 */
package app.data2;

public final class SlotVariant000 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant000 INSTANCE = new SlotVariant000();
}
