package messages

/** The log line of a failed SDK step; [kind] picks the step. */
class ErrorMessage(private val owner: Any, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        2 -> "Core_RemoteConfigHandler syncConfig() : "
        else -> "Core_SdkError ($kind): "
    }
}
