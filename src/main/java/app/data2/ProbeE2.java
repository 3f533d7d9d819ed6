package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeE2 extends NameKey {
    public static final ProbeE2 INSTANCE = new ProbeE2();
}
