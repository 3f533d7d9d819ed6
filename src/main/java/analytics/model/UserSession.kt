/*
 * Mutable value that ties a session id and start time to an optional TrafficSource and a
 * last-interaction timestamp, compared and hashed over all four fields.
 */
package analytics.model

internal class UserSession constructor(
    val sessionId: String,
    val startTime: String,
    var source: TrafficSource?,
    var lastInteractionTime: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSession) return false

        if (sessionId != other.sessionId) return false
        if (startTime != other.startTime) return false
        // Delegates to TrafficSource.equals, so sessions whose sources differ only in sourceUrl
        // are equal.
        if (source != other.source) return false
        if (lastInteractionTime != other.lastInteractionTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + startTime.hashCode()
        // TrafficSource.hashCode always returns 0, so a null source and any non-null source both
        // add 0 and never change the result.
        result = 31 * result + (source?.hashCode() ?: 0)
        // lastInteractionTime is a var, so changing it while the session is a key in a hash-based
        // set or map changes this hash and strands the entry.
        return 31 * result + lastInteractionTime.hashCode()
    }

    override fun toString(): String {
        return "UserSession(sessionId=$sessionId, " +
                "startTime=$startTime, " +
                "source=$source, " +
                "lastInteractionTime=$lastInteractionTime)"
    }

}
