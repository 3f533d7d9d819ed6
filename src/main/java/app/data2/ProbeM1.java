package app.data2;

/**
 * A singleton NameKey subclass with no members of its own; use INSTANCE.
 */
public final class ProbeM1 extends NameKey {
    public static final ProbeM1 INSTANCE = new ProbeM1();
}
