/*
 * Static lookup from an SDK identifier to its short name; it is built once when the class loads
 * and holds one entry.
 */
package report.sync;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class MoeSdkNameMap {
    @NotNull
    public static final Map<String, String> sdkNames = MapsKt.mapOf(new Pair<>("moe-android-sdk", "moeSdk"));
}
