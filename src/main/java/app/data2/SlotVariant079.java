/*
 * DialogHijrahGregorianCalendarBinding subtype whose only shared instance is INSTANCE.
 */
package app.data2;

public final class SlotVariant079 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant079 INSTANCE = new SlotVariant079();
}
