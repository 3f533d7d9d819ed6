package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeC1 extends NameKey {
    public static final ProbeC1 INSTANCE = new ProbeC1();
}
