package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeE0 extends NameKey {
    public static final ProbeE0 INSTANCE = new ProbeE0();
}
