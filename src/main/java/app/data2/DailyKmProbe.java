/*
 * Singleton IncludeDailyKmBinding subtype; its one shared instance lives in INSTANCE.
 */
package app.data2;

public final class DailyKmProbe extends IncludeDailyKmBinding {
    public static final DailyKmProbe INSTANCE = new DailyKmProbe();
}
