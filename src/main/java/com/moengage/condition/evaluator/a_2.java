/*
 * Logging callback that takes a level, a throwable that may be null and a message supplier, so
 * building the message text is left to the implementation.
 */
package com.moengage.condition.evaluator;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface a_2 {
    void a(@NotNull LogLevel logLevel, Throwable throwable, @NotNull Function0<String> message);
}
