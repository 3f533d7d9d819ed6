package app.logging

import android.util.Log

/**
 * The SDK's log outside any instance ([print], [LogEmitter]; also to the process-wide writers of [Logger.writerRegistry]), and the defaults-applying entry that
 * compiled callers use for an instance's [Logger]: bit 0 of the mask takes the default level (5),
 * bit 1 no throwable, bit 2 no extra data.
 */
object Logger2 {

    @JvmStatic
    @JvmOverloads
    fun print(logLevel: Int = 5, throwable: Throwable? = null, message: () -> Any?) {
        val text = try {
            message().toString()
        } catch (t: Throwable) {
            return
        }
        when (logLevel) {
            1 -> Log.e("MoEngage", text, throwable)
            2 -> Log.w("MoEngage", text, throwable)
            else -> Log.d("MoEngage", text, throwable)
        }
        Logger.writeTo(Logger.writerRegistry.logAdapters.filter { it.isLoggable(logLevel) }, logLevel, "MoEngage", text, throwable)
    }

    /** The process-wide log in the compiled callers' form: level (0 is the default), throwable, extra data, message. */
    @JvmStatic
    fun print(logLevel: Int, throwable: Throwable?, extra: Any?, message: Function0<*>) =
        print(if (logLevel == 0) 5 else logLevel, throwable) { message.invoke() }

    @JvmStatic
    fun log(logger: Logger, logLevel: Int, throwable: Throwable?, extra: Any?, message: Function0<*>, mask: Int) {
        logger.logWithData(
            if (mask and 1 != 0) 5 else logLevel,
            if (mask and 2 != 0) null else throwable,
            if (mask and 4 != 0) null else extra as? Function0<*>
        ) { message.invoke() }
    }

    /** The same, with the default level when [logLevel] is 0 (the form without a mask). */
    @JvmStatic
    fun log(logger: Logger, logLevel: Int, throwable: Throwable?, extra: Any?, message: Function0<*>) {
        logger.logWithData(if (logLevel == 0) 5 else logLevel, throwable, extra as? Function0<*>) { message.invoke() }
    }

    /** The process-wide log, named as the report-sync scheduler and the data validator call it. */
    fun log(logLevel: Int = 5, throwable: Throwable? = null, job: () -> Any?) = print(logLevel, throwable, job)

    /** The process-wide log, in the same calling form. */
    object LogEmitter {
        @JvmStatic
        fun log(logLevel: Int, throwable: Throwable?, extra: Any?, message: Function0<*>, mask: Int) {
            print(if (mask and 1 != 0) 5 else logLevel, if (mask and 2 != 0) null else throwable) { message.invoke() }
        }
    }
}
