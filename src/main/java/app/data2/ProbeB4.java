package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeB4 extends NameKey {
    public static final ProbeB4 INSTANCE = new ProbeB4();
}
