/*
 * Singleton whose INSTANCE.decodeName() supplies ProbeEntry's key for integer values.
 */
package app.data2;

public final class SlotVariant115 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant115 INSTANCE = new SlotVariant115();
}
