/*
 * Wraps an Action and a KeyValueStore as BaseActionData, always passing true as the base
 * constructor's first argument.
 */
package core.notifier

import app.store.KeyValueStore
import com.moengage.core.internal.notifier.action.Action
import core.data.BaseActionData

class ActionData(val action: Action, data: KeyValueStore) :
    BaseActionData(true, data) {
    override fun toString(): String {
        return "ActionData(action=$action, shouldHandleSync=$shouldHandleSync, data=$data)"
    }
}
