package app.network

import I5.c_2

/**
 * The private constructor leaves only this class or reflection to create instances; desc has no
 * getter.
 */
data class ErrorDetail private constructor(
    @c_2("reason")
    private val reason: String?,
    @c_2("fields")
    private val fields: Map<String, String>?,
    @c_2("desc")
    private val desc: String?
) {
    fun getFields(): Map<String, String>? = fields
    fun getReason(): String? = reason
}
