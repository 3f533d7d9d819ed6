package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeA4 extends NameKey {
    public static final ProbeA4 INSTANCE = new ProbeA4();
}
