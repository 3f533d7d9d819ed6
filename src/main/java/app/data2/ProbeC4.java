package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeC4 extends NameKey {
    public static final ProbeC4 INSTANCE = new ProbeC4();
}
