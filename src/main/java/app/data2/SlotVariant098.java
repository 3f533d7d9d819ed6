/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype; the one instance is INSTANCE.
 */
package app.data2;

public final class SlotVariant098 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant098 INSTANCE = new SlotVariant098();
}
