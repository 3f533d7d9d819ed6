package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeJ0 extends NameKey {
    public static final ProbeJ0 INSTANCE = new ProbeJ0();
}
