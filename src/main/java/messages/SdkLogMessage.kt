package messages

/** A log line about an SDK instance; [kind] picks the text. */
class SdkLogMessage(private val kind: Int, private val owner: Any, private val subject: Any?) : () -> String {
    override fun invoke(): String = "Core_MoEngage ($kind): $subject"
}
