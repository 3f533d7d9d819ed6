package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeC3 extends NameKey {
    public static final ProbeC3 INSTANCE = new ProbeC3();
}
