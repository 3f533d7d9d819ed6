package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeK3 extends NameKey {
    public static final ProbeK3 INSTANCE = new ProbeK3();
}
