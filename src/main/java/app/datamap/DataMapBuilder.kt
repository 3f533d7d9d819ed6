package app.datamap

/**
 * A map of named values that is filled one entry at a time.
 */
interface DataMapBuilder {
    /** Stores [value] under [key], replacing an earlier value. */
    fun set(value: Any, key: String)

    fun getAll(): LinkedHashMap<String, Any>
}
