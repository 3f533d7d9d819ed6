/*
 * Runs a builder lambda on a new KeyValueStore and returns it.
 */
package app.datamap

import app.store.KeyValueStore

object ConfigDsl {

    fun build(builder: KeyValueStore.() -> Unit): KeyValueStore {
        return KeyValueStore().apply(builder)
    }

}
