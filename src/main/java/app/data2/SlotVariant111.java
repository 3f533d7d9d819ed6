/*
 * DialogHijrahGregorianCalendarBinding subtype held as exactly one shared INSTANCE.
 */
package app.data2;

public final class SlotVariant111 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant111 INSTANCE = new SlotVariant111();
}
