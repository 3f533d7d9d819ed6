package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeL extends NameKey {
    public static final ProbeL INSTANCE = new ProbeL();
}
