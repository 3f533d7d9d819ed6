package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeF4 extends NameKey {
    public static final ProbeF4 INSTANCE = new ProbeF4();
}
