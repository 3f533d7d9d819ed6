/*
 * DialogHijrahGregorianCalendarBinding subtype whose one shared instance is INSTANCE.
 */
package app.data2;

public final class SlotVariant031 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant031 INSTANCE = new SlotVariant031();
}
