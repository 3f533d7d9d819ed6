/*
 * Singleton DialogHijrahGregorianCalendarBinding subtype, shared through the static INSTANCE
 * field.
 */
package app.data2;

public final class ConstantValueC extends DialogHijrahGregorianCalendarBinding {
    public static final ConstantValueC INSTANCE = new ConstantValueC();
}
