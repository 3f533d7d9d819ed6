/*
 * ProbeBase subtype kept as a single shared INSTANCE.
 */
package app.data2;

public final class ProbeGranted extends ProbeBase {
    public static final ProbeGranted INSTANCE = new ProbeGranted();
}
