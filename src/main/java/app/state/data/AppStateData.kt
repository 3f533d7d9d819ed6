/*
 * Carries an app state change and a key-value store as action data that is always marked for
 * asynchronous handling.
 */
package app.state.data

import app.actions.BaseActionData
import app.store.KeyValueStore
import com.moengage.core.internal.notifier.appstate.AppState

class AppStateData(
    val state: AppState,
    data: KeyValueStore
) : BaseActionData(shouldHandleAsync = true, data) {
    override fun toString(): String {
        return "AppStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$data)"
    }
}
