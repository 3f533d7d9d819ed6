package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeJ1 extends NameKey {
    public static final ProbeJ1 INSTANCE = new ProbeJ1();
}
