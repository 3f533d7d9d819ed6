/*
 * A string-keyed store of any values, kept in insertion order behind DataMapBuilder. Typed getters
 * throw ClassCastException when the stored value has the wrong type. Equality compares contents
 * with any DataMapBuilder.
 */
package app.store

import app.datamap.DataMapBuilder

class KeyValueStore(initialCapacity: Int = 16) : DataMapBuilder {

    private val map = LinkedHashMap<String, Any>()

    init {
        map.putAll(mutableMapOf<String, Any>())
    }

    /**
     * Takes the value before the key. Overwriting a key keeps its original position in the order.
     */
    override fun set(value: Any, key: String) {
        map[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T: Any, S: Any>getMap(key: String): Map<T, S>? {
        val result = map[key] ?: return null
        if (result !is Map<*, *>) {
            throw ClassCastException("$key is not of type Map<String, Any>")
        }
        return result as Map<T, S>
    }

    fun getUid(): String? {
        val result = map["uid"] ?: return null

        if (result !is String) {
            throw ClassCastException("uid is not of type String")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DataMapBuilder)
            return false

        // Map equality ignores entry order.
        return map == other.getAll()
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    /**
     * Returns the backing map itself, so a caller's changes alter this store.
     */
    override fun getAll(): LinkedHashMap<String, Any> {
        return map
    }

    override fun toString(): String {
        return map.toString()
    }

}
