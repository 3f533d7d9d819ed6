/*
 * Wraps a user state change and a key-value store as action data, and the caller chooses whether
 * it is handled asynchronously.
 */
package app.user.state

import app.actions.BaseActionData
import app.store.KeyValueStore
import com.moengage.core.internal.notifier.state.UserState

class UserStateData(
    val state: UserState,
    shouldHandleAsync: Boolean,
    data: KeyValueStore
) : BaseActionData(shouldHandleAsync, data) {
    override fun toString(): String {
        return "UserStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$data)"
    }
}
