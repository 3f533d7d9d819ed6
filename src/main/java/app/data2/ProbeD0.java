package app.data2;

/**
 * A singleton IncludeActionItemBinding subclass adding no members; reach it through INSTANCE.
 */
public final class ProbeD0 extends IncludeActionItemBinding {
    public static final ProbeD0 INSTANCE = new ProbeD0();
}
