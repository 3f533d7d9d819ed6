package app.data2;

/**
 * A singleton IncludeDailyKmBinding subclass adding no members; reach it through INSTANCE.
 */
public final class ProbeM0 extends IncludeDailyKmBinding {
    public static final ProbeM0 INSTANCE = new ProbeM0();
}
