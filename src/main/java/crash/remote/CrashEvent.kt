package crash.remote

import org.json.JSONObject

/** One stored crash as the crash report sends it: its id, its message and its frames (`CrashLogger.stackFrames`). */
class CrashDetails(val id: String, val message: String, val frames: JSONObject)

/** An entry of the crash report: its [type], the [batchId] it is sent under and the crash's [details]. */
class CrashEvent(val type: String, val batchId: String, val details: CrashDetails)
