package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeK2 extends NameKey {
    public static final ProbeK2 INSTANCE = new ProbeK2();
}
