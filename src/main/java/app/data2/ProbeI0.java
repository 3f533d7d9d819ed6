package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeI0 extends NameKey {
    public static final ProbeI0 INSTANCE = new ProbeI0();
}
