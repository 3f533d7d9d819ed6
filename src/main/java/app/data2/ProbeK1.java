package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeK1 extends NameKey {
    public static final ProbeK1 INSTANCE = new ProbeK1();
}
