/*
 * Wraps a required JSONObject trigger condition and defers both equality and hashing to it.
 */
package inapp.campaign

import org.json.JSONObject

/**
 * [triggerCondition] is non-nullable.
 */
internal class Trigger(val triggerCondition: JSONObject) {

    override fun equals(any: Any?): Boolean {
        if (this === any) return true
        if (any !is Trigger) return false

        if (triggerCondition != any.triggerCondition) return false

        return true
    }

    override fun hashCode(): Int {
        // CampaignMeta hashes triggerCondition directly, so this method and that term must keep
        // returning the same number.
        return triggerCondition.hashCode()
    }

    override fun toString(): String {
        return "Trigger(triggerCondition=$triggerCondition)"
    }

}
