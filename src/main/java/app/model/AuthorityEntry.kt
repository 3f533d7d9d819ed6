package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A host that the SDK may send data to, and whether it has been blocked after failing.
 */
@Serializable
data class AuthorityEntry(
    @SerialName("authority") val authority: String,
    @SerialName("is_blocked") var blocked: Boolean = false
)
