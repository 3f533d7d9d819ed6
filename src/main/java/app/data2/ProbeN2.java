package app.data2;

/**
 * A singleton NameKey; ProbeRegistry reads its value() into the localeTag field.
 */
public final class ProbeN2 extends NameKey {
    public static final ProbeN2 INSTANCE = new ProbeN2();
}
