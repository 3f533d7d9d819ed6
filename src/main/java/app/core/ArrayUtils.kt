package app.core

object ArrayUtils {
    /** True for object and primitive arrays. */
    @JvmStatic
    fun isArray(value: Any?): Boolean = value != null && value.javaClass.isArray
}
