package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeF2 extends NameKey {
    public static final ProbeF2 INSTANCE = new ProbeF2();
}
