package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeI1 extends NameKey {
    public static final ProbeI1 INSTANCE = new ProbeI1();
}
