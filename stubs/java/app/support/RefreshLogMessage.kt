// Stands in for the engagement SDK's remote-log manager line (absent from the first commit) logged when the
// stored remote-log request is checked.
package app.support

class RefreshLogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String = "Core__RemoteLogManager refreshConfigIfExpired() : ($kind)"
}
