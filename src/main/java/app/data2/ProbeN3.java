package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeN3 extends NameKey {
    public static final ProbeN3 INSTANCE = new ProbeN3();
}
