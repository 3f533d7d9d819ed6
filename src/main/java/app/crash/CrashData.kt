/*
 * Holds one crash record with value equality: two instances are equal only when crashCode, trace,
 * timestamp and crashId all match, and the hash mixes those same four fields.
 */
package app.crash

internal class CrashData(
    val trace: String,
    val crashId: String,
    val timestamp: Long,
    val crashCode: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CrashData) {
            return false
        }
        if (crashCode != other.crashCode) {
            return false
        }
        if (trace != other.trace) {
            return false
        }
        if (timestamp != other.timestamp) {
            return false
        }
        return crashId == other.crashId
    }

    override fun hashCode(): Int {
        val v = (crashCode * 31 + trace.hashCode()) * 31
        // Folds the 64-bit timestamp into 32 bits by xoring its two halves, so 2^32+5 gives 1 xor
        // 5 = 4. That value is added, the sum is multiplied by 31, and crashId's hash is added.
        return crashId.hashCode() + (v + (timestamp xor (timestamp ushr 32)).toInt()) * 31
    }

    override fun toString(): String {
        return "CrashData(id=$crashCode, trace=$trace, time=$timestamp, crashId=$crashId)"
    }
}
