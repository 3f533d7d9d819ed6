// Stand-in for the engagement SDK's (MoEngage) test in-app session meta: the campaign a test session
// was started for, its attributes, the time it started and the test in-app version; kept as JSON.
package testinappmodel

import org.json.JSONObject

data class NewSessionMeta(
    val campaignId: String,
    val campaignAttributes: JSONObject,
    val deletionTime: Long,
    val testInAppVersion: String,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("campaign_id", campaignId)
        .put("campaign_attributes", campaignAttributes)
        .put("deletion_time", deletionTime)
        .put("test_inapp_version", testInAppVersion)

    override fun equals(other: Any?): Boolean = other is NewSessionMeta && other.toJson().toString() == toJson().toString()

    override fun hashCode(): Int = toJson().toString().hashCode()

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = NewSessionMeta(
            json.getString("campaign_id"),
            json.optJSONObject("campaign_attributes") ?: JSONObject(),
            json.optLong("deletion_time"),
            json.optString("test_inapp_version"),
        )
    }
}

/** A test in-app event: its name and the instance's data it was raised with. */
data class TestInAppEvent(val name: String, val data: Any?)
