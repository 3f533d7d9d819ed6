/*
 * Declares a session contract: initialise and foreground hooks taking a Context, a state reset,
 * and a set of excluded keys.
 */
package app.session;

import android.content.Context;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface SessionHandler {
    void initialise(@NotNull Context context);

    void onForeground(@NotNull Context context);

    void clearState();

    void setExcludedKeys(@NotNull Set<String> excludedKeys);
}
