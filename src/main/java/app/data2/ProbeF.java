package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeF extends NameKey {
    public static final ProbeF INSTANCE = new ProbeF();
}
