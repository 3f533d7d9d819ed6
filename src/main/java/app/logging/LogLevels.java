/*
 * Maps the six log level names no_log through verbose to the integers 0 to 5 and back, using two
 * public static HashMaps built once when the class initialises.
 */
package app.logging;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class LogLevels {
    @NotNull
    public static final HashMap<String, Integer> levelByName;

    @NotNull
    public static final HashMap<Integer, String> nameByLevel = MapsKt.hashMapOf(new Pair<>(0, "no_log"),
            new Pair<>(1, "error"),
            new Pair<>(2, "warn"),
            new Pair<>(3, "info"),
            new Pair<>(4, "debug"),
            new Pair<>(5, "verbose"));

    static {
        // These are the pairs of nameByLevel reversed, so levelByName.get("warn") gives 2 and an
        // unknown name gives null.
        Pair[] levelPairs = new Pair[]{new Pair("no_log", 0), new Pair("error", 1), new Pair("warn", 2), new Pair("info", 3), new Pair("debug", 4), new Pair("verbose", 5)};
        levelByName = MapsKt.hashMapOf(levelPairs);
    }
}
