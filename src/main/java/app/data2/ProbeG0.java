package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeG0 extends NameKey {
    public static final ProbeG0 INSTANCE = new ProbeG0();
}
