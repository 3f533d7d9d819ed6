/*
 * Pairs a priority with a FrequencyCapping value, compared and hashed over both fields.
 */
package inapp.campaign

/**
 * Fields are non-nullable.
 */
internal class DeliveryControl(
    val priority: Long,
    val frequencyCapping: FrequencyCapping
) {

    override fun equals(any: Any?): Boolean {
        if (this === any) return true
        if (any !is DeliveryControl) return false

        if (priority != any.priority) return false
        // Relies on FrequencyCapping.equals to decide whether two controls with the same priority
        // match.
        if (frequencyCapping != any.frequencyCapping) return false

        return true
    }

    override fun hashCode(): Int {
        var result = priority.hashCode()
        // With priority 2 the running value is 2, which becomes 31*2 plus the capping's hash.
        result = 31 * result + frequencyCapping.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryControl(" +
                "priority=$priority, " +
                "frequencyCapping=$frequencyCapping)"
    }

}
