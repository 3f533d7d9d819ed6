// Stands in for the engagement SDK's remote log entry (absent from the first commit): level name, time, and
// the message with its stack trace and extra data.
package app.logging.model

class RemoteLogMessage(val message: String, val stackTrace: String, val extras: List<Any>?)

class RemoteLog(val logLevel: String, val time: String, val remoteMessage: RemoteLogMessage)
