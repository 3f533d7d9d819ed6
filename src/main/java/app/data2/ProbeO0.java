package app.data2;

/**
 * A singleton IncludeActionItemBinding subclass adding no members; reach it through INSTANCE.
 */
public final class ProbeO0 extends IncludeActionItemBinding {
    public static final ProbeO0 INSTANCE = new ProbeO0();
}
