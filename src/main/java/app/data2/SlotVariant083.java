/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype exposed as the static INSTANCE.
 */
package app.data2;

public final class SlotVariant083 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant083 INSTANCE = new SlotVariant083();
}
