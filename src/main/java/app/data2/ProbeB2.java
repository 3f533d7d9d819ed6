package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeB2 extends NameKey {
    public static final ProbeB2 INSTANCE = new ProbeB2();
}
