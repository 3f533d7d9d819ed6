package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeI extends NameKey {
    public static final ProbeI INSTANCE = new ProbeI();
}
