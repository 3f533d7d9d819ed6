// Stands in for the engagement SDK's remote log adapters (absent from the first commit), as the remote log
// manager (SdkInitializer) adds them: an instance's adapter hands each line its remote-log setting takes to the
// instance's LogBuffer (as a LogEntryTask on the buffer's executor); the process-wide adapter hands lines logged
// outside an instance to every instance's adapter.
package app.logging

import android.content.Context
import app.config.SdkInstance
import app.model.DataEntry

class NotifierObserver(context: Context, private val sdkInstance: SdkInstance) : LogWriter {
    val buffer = LogBuffer(context, sdkInstance)

    override fun isLoggable(logLevel: Int): Boolean {
        val flags = sdkInstance.sdkConfig.remoteConfigFlags
        return flags.isEnabled && logLevel in 1..flags.logLevel
    }

    override fun log(logLevel: Int, tag: String, message: String, action: String, properties: List<DataEntry>, throwable: Throwable?) {
        buffer.executor.submit(LogEntryTask(buffer, logLevel, message, properties, throwable))
    }
}

class ContextLogAdapter(private val context: Context) : LogWriter {
    private fun instanceAdapters(): List<NotifierObserver> =
        synchronized(SdkInitializer.lock) { SdkInitializer.initializedInstances.keys.toList() }
            .flatMap { it.logger.adapters.filterIsInstance<NotifierObserver>() }

    override fun isLoggable(logLevel: Int): Boolean = instanceAdapters().any { it.isLoggable(logLevel) }

    override fun log(logLevel: Int, tag: String, message: String, action: String, properties: List<DataEntry>, throwable: Throwable?) {
        instanceAdapters().filter { it.isLoggable(logLevel) }.forEach { it.log(logLevel, tag, message, action, properties, throwable) }
    }
}
