package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeA2 extends NameKey {
    public static final ProbeA2 INSTANCE = new ProbeA2();
}
