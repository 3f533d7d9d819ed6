/*
 * Disposable effect result whose dispose does nothing, for effects that need no cleanup.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposableEffect implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
