/*
 * Singleton whose INSTANCE.decodeName() supplies ProbeEntry's key for map values.
 */
package app.data2;

public final class SlotVariant146 extends DialogHijrahGregorianCalendarBinding {
    public static final SlotVariant146 INSTANCE = new SlotVariant146();
}
