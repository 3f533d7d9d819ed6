package app.errors

import java.io.PrintWriter
import java.io.StringWriter

/** The throwable's full stack trace as printed, causes included. */
fun getStackTraceString(throwable: Throwable): String {
    val writer = StringWriter()
    PrintWriter(writer).use { throwable.printStackTrace(it) }
    return writer.toString()
}
