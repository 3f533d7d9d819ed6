package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeA1 extends NameKey {
    public static final ProbeA1 INSTANCE = new ProbeA1();
}
