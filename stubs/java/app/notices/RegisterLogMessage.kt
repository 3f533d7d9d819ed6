// Stands in for the engagement SDK's remote-log manager line (absent from the first commit) logged when an
// instance's remote log adapter is added.
package app.notices

class RegisterLogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String = "Core__RemoteLogManager initialize() : adding the instance's remote log adapter ($kind)"
}
