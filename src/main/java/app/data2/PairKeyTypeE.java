/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype exposed as one shared INSTANCE.
 */
package app.data2;

public final class PairKeyTypeE extends DialogHijrahGregorianCalendarBinding {
    public static final PairKeyTypeE INSTANCE = new PairKeyTypeE();
}
