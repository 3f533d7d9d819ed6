package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeD4 extends NameKey {
    public static final ProbeD4 INSTANCE = new ProbeD4();
}
