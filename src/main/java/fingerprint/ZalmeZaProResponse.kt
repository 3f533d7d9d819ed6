/*
 * Response record bundling visitor identification, IP location, OS details and first and last seen
 * timestamps; errorMessage defaults to null when omitted.
 */
package fingerprint

data class ZalmeZaProResponse(
    val requestId: String,
    val visitorId: String,
    val confidenceScore: HtmlInAppViewEngine,
    val visitorFound: Boolean,
    val ipAddress: String,
    val ipLocation: IpLocation?,
    val osName: String,
    val osVersion: String,
    val firstSeenAt: Timestamp,
    val lastSeenAt: Timestamp,
    val sealedResult : String?,
    val asJson: String,
    val errorMessage: String? = null
)
