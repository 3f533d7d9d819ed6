package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeM2 extends NameKey {
    public static final ProbeM2 INSTANCE = new ProbeM2();
}
