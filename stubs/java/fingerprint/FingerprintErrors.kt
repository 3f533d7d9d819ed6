// Stands in for the fingerprint SDK's public result and error types (absent from the first commit):
// the errors a request ends with, the response type its success callback gets, and the confidence score.
package fingerprint

/** A failure of one send to the fingerprint server. */
sealed class FingerprintError(@JvmField val description: String?)

class NetworkError(description: String) : FingerprintError(description)

class TimeoutError : FingerprintError("Request timed out")

/** The server answered with an error (its message, when it gave one, and a code). */
class ApiError(description: String?, @JvmField val code: Int) : FingerprintError(description)

/** What a request's error callback gets. */
sealed class RequestError(@JvmField val description: String)

/** The request ran past its deadline. */
class DelayedInAppData : RequestError("Request timed out")

class ErrorCodeEvent(description: String, @JvmField val code: Int) : RequestError(description)

/** What a request's success callback gets. */
typealias FingerprintResponse = ZalmeZaProResponse

/** The confidence of an identification, 0 to 1. */
data class HtmlInAppViewEngine(val score: Double)

/** Marks the SDK objects whose work is measured. */
interface Measurable
