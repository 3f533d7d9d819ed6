package app.network

/**
 * Gson target for an error body; every field may be null.
 */
data class ServerErrorModel(
    val code: String?,
    val desc: String?,
    val reqId: String?,
)
