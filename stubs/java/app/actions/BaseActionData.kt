// Stand-in for the engagement SDK's (MoEngage) base of the data an SDK notifier hands its observers:
// whether observers may handle it off the caller's thread, and the values it carries.
package app.actions

import app.store.KeyValueStore

open class BaseActionData(val shouldHandleAsync: Boolean, val data: KeyValueStore) {
    /** The values, as the in-app observers read them. */
    val attributes: ActionAttributes get() = ActionAttributes(data)

    override fun toString(): String = "BaseActionData(shouldHandleAsync=$shouldHandleAsync, data=$data)"
}

/** Read access to an action's values: the whole map, the user's uid and map-valued entries. */
class ActionAttributes(private val store: KeyValueStore) {
    val attributeMap: Map<String, Any> get() = store.getAll()

    fun getUid(): String? = store.getUid()

    fun <T : Any, S : Any> getMap(key: String): Map<T, S>? = store.getMap(key)
}
