/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype whose shared object is INSTANCE.
 */
package app.data2;

public final class SlotVariant140 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant140 INSTANCE = new SlotVariant140();
}
