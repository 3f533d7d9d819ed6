/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype; its only instance is INSTANCE.
 */
package app.data2;

public final class SlotVariant012 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant012 INSTANCE = new SlotVariant012();
}
