package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeE4 extends NameKey {
    public static final ProbeE4 INSTANCE = new ProbeE4();
}
