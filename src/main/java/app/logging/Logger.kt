package app.logging

import android.util.Log
import app.model.DataEntry
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's log: levels 1 error, 2 warn, 3 info, 4 debug, 5 verbose. A line is written when its
 * level is at or below [logLevel] and logging is on; it also goes to each of [adapters] that takes
 * its level (the remote log adds one).
 */
class Logger(private val tag: String, @Volatile var logLevel: Int, @Volatile var isEnabled: Boolean) {

    /** The instance's log writers besides the console. */
    val adapters: MutableList<LogWriter> = CopyOnWriteArrayList()

    fun log(logLevel: Int = 5, throwable: Throwable? = null, message: () -> Any?) = logWithData(logLevel, throwable, null, message)

    /** The same, with extra data for the writers: [data] gives a list of DataEntry, made only when a writer takes the line. */
    fun logWithData(logLevel: Int, throwable: Throwable?, data: Function0<*>?, message: () -> Any?) {
        val toConsole = isEnabled && logLevel <= this.logLevel
        val writers = adapters.filter { it.isLoggable(logLevel) }
        if (!toConsole && writers.isEmpty()) return
        val text = try {
            message().toString()
        } catch (t: Throwable) {
            return
        }
        if (toConsole) {
            when (logLevel) {
                1 -> Log.e(tag, text, throwable)
                2 -> Log.w(tag, text, throwable)
                3 -> Log.i(tag, text, throwable)
                4 -> Log.d(tag, text, throwable)
                else -> Log.v(tag, text, throwable)
            }
        }
        val entries = try {
            if (writers.isEmpty()) emptyList() else (data?.invoke() as? List<*>)?.filterIsInstance<DataEntry>().orEmpty()
        } catch (t: Throwable) {
            emptyList()
        }
        writeTo(writers, logLevel, tag, text, throwable, entries)
    }

    /** The log writers for lines logged outside an instance ([Logger2.print]). */
    class WriterRegistry {
        val logAdapters: MutableList<LogWriter> = CopyOnWriteArrayList()
    }

    companion object {
        @JvmField
        val writerRegistry = WriterRegistry()

        /** A writer that fails loses the line; the others and the caller go on. */
        internal fun writeTo(writers: List<LogWriter>, logLevel: Int, tag: String, text: String, throwable: Throwable?, data: List<DataEntry> = emptyList()) {
            for (writer in writers) {
                try {
                    writer.log(logLevel, tag, text, "", data, throwable)
                } catch (t: Throwable) {
                }
            }
        }
    }
}

/** The same, under the argument name the remote log manager passes its message under. */
fun Logger.log(logLevel: Int = 5, throwable: Throwable? = null, messageSupplier: () -> Any?) =
    log(logLevel, throwable, message = messageSupplier)
