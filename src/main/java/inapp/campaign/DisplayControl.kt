/*
 * Pairs display Rules with a delay, compared and hashed over both fields, and is embedded in
 * CampaignMeta.
 */
package inapp.campaign

/**
 * Fields are non-nullable.
 */
internal class DisplayControl(
    val rules: Rules,
    val delay: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayControl) return false

        // Delegates to Rules.equals, where a null set and an empty set count as different.
        if (rules != other.rules) return false
        if (delay != other.delay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rules.hashCode()
        // A rules hash h and a delay of 10 give 31*h + 10.
        result = 31 * result + delay.hashCode()
        return result
    }

    override fun toString(): String {
        return "DisplayControl(" +
                "rules=$rules, " +
                "delay=$delay)"
    }

}
