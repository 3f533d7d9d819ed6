package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeG extends NameKey {
    public static final ProbeG INSTANCE = new ProbeG();
}
