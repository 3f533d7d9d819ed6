package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeH extends NameKey {
    public static final ProbeH INSTANCE = new ProbeH();
}
