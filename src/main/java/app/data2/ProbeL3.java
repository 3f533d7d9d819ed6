package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeL3 extends NameKey {
    public static final ProbeL3 INSTANCE = new ProbeL3();
}
