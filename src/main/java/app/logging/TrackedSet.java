/*
 * Wraps one public raw HashSet, empty on construction; Logger.adapters holds one.
 */
package app.logging;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

public final class TrackedSet {
    @NotNull
    public final HashSet items = new HashSet<>();
}
