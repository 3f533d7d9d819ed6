package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeH1 extends NameKey {
    public static final ProbeH1 INSTANCE = new ProbeH1();
}
