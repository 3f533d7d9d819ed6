package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeB3 extends NameKey {
    public static final ProbeB3 INSTANCE = new ProbeB3();
}
