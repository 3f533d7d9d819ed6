/*
 * Singleton ProbeBaseFallback subtype, reachable only through its shared INSTANCE.
 */
package app.data2;

public final class ProbeFallback extends ProbeBaseFallback {
    public static final ProbeFallback INSTANCE = new ProbeFallback();
}
