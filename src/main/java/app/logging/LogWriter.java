/*
 * Declares what a log sink implements: a check on an int level, and a log call taking level, tag,
 * message, action, data entries and a throwable.
 */
package app.logging;

import java.util.List;

import app.model.DataEntry;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation for these functions will emit logs.
 */
public interface LogWriter {
    boolean isLoggable(int logLevel);
    void log(int logLevel,
             @NotNull String tag,
             @NotNull String message,
             @NotNull String action,
             @NotNull List<DataEntry> properties,
             Throwable throwable);
}
