package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeL2 extends NameKey {
    public static final ProbeL2 INSTANCE = new ProbeL2();
}
