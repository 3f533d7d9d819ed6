package app.data2;

/**
 * A singleton NameKey; FileBackedStore uses its value() as the directory name.
 */
public final class ProbeH0 extends NameKey {
    public static final ProbeH0 INSTANCE = new ProbeH0();
}
