/*
 * Holds optional screen-name and context filters, where null marks an absent filter. Equality
 * treats a null set and an empty set as different.
 */
package inapp.campaign

/**
 * Fields are nullable.
 */
internal class Rules(
    val screenName: String?,
    val context: Set<String>?,
    val screenNames: Set<String>?,
) {

    override fun equals(any: Any?): Boolean {
        if (this === any) return true
        if (any !is Rules) return false

        if (screenName != any.screenName) return false
        if (context != any.context) return false
        if (screenNames != any.screenNames) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0. An empty set also hashes to 0, because a set's hash is the sum of its
        // elements' hashes. So Rules(null, null, null) and a Rules with three empty sets both hash
        // to 0 while remaining unequal.
        var result = screenName?.hashCode() ?: 0
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (screenNames?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Rules(screenName=$screenName, context=$context, screenNames=$screenNames)"
    }

}
