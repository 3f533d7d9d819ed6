package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeA3 extends NameKey {
    public static final ProbeA3 INSTANCE = new ProbeA3();
}
