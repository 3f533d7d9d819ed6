/*
 * A Gson model of an error detail holding a reason, per-field messages and a description; only
 * reason and fields are exposed.
 */
package app.network

import com.google.gson.annotations.SerializedName

data class ErrorDetail private constructor(
    @SerializedName("reason")
    private val reason: String?,
    @SerializedName("fields")
    private val fields: Map<String, String>?,
    @SerializedName("desc")
    private val desc: String?
) {
    fun getFields(): Map<String, String>? = fields
    fun getReason(): String? = reason
}
