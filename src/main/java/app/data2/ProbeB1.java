package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeB1 extends NameKey {
    public static final ProbeB1 INSTANCE = new ProbeB1();
}
