package app.logging

import app.logging.model.RemoteLog
import app.logging.model.RemoteLogMessage
import app.util.TimeUtils
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

/**
 * Work that needs to be done on each Log Entry
 * @param logger Buffer the entry is added to
 * @param level Log level of entry
 * @param tag Log message
 * @param extras Additional information for log entry
 * @param throwable Exception that occurred during operation
 */
class LogEntryTask(
    val logger: LogBuffer,
    val level: Int,
    val tag: String,
    val extras: List<Any>?,
    val throwable: Throwable?
) : Runnable {
    /**
     * Runs under logger.lock, so appending, counting and flushing are serialized with other
     * entries; a blank tag is dropped, and any throwable is swallowed, which loses the entry
     * without notice.
     */
    override fun run() {
        synchronized(logger.lock) {
            try {
                if (tag.isBlank()) return
                val logs = logger.logs
                // A level with no name in levelNames is recorded as "verbose".
                val logLevel = LogLevels.nameByLevel[level] ?: "verbose"
                val formattedTimeStamp = TimeUtils.currentTime()
                var stackTrace = ""
                if (throwable != null) {
                    // No stack trace is kept when the failure was caused by an unknown host
                    var cause: Throwable? = throwable
                    while (true) {
                        if (cause == null) {
                            val writer = StringWriter()
                            val printWriter = PrintWriter(writer)
                            throwable.printStackTrace(printWriter)
                            printWriter.flush()
                            stackTrace = writer.toString()
                            break
                        }
                        if (cause is UnknownHostException) {
                            break
                        }
                        cause = cause.cause
                    }
                }
                val logMessage = RemoteLogMessage(tag, stackTrace, extras)
                logs.add(RemoteLog(logLevel, formattedTimeStamp, logMessage))
                // Every 30th entry flushes the buffer, and flush() resets the count, so entries 1
                // to 29 stay buffered and the 30th sends all 30.
                if (++logger.pendingCount == 30) {
                    logger.flush()
                }
            } catch (throwable: Throwable) {
            }
        }
    }
}
