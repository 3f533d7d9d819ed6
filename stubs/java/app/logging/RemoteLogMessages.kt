// Stands in for the engagement SDK's remote-log manager log lines (absent from the first commit), by the kind
// the manager passes.
package app.logging

class InitLogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String = "Core__RemoteLogManager initialize() : setting up remote logging ($kind)"
}

class AttachLogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String = "Core__RemoteLogManager initialize() : adding the process-wide remote log adapter ($kind)"
}

class EnableLogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String = "Core__RemoteLogManager initializeIfEnabled() : ($kind)"
}
