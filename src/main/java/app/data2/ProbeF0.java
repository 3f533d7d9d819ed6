package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeF0 extends NameKey {
    public static final ProbeF0 INSTANCE = new ProbeF0();
}
