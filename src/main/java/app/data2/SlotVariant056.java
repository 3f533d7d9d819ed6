/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype; the shared object is INSTANCE.
 */
package app.data2;

public final class SlotVariant056 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant056 INSTANCE = new SlotVariant056();
}
