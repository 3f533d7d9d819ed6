/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype; its shared object lives in INSTANCE.
 */
package app.data2;

public final class SlotVariant088 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant088 INSTANCE = new SlotVariant088();
}
