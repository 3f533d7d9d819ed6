/*
 * A class with no fields or methods; ProbeRegistry passes one into Dependencies.
 */
package app.data2;

public final class EmptyProbeResult { }
