package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeE3 extends NameKey {
    public static final ProbeE3 INSTANCE = new ProbeE3();
}
