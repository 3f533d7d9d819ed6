package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeL1 extends NameKey {
    public static final ProbeL1 INSTANCE = new ProbeL1();
}
