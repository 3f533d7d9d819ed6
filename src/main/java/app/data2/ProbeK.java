package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeK extends NameKey {
    public static final ProbeK INSTANCE = new ProbeK();
}
