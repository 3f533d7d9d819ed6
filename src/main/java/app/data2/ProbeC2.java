package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeC2 extends NameKey {
    public static final ProbeC2 INSTANCE = new ProbeC2();
}
