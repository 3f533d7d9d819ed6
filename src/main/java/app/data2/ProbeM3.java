package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeM3 extends NameKey {
    public static final ProbeM3 INSTANCE = new ProbeM3();
}
