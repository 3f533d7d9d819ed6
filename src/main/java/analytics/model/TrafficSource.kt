/*
 * Holds the source, medium, campaign name and id, source URL, content, term and free-form extras
 * as a kotlinx serializable value. Every field is optional. Its equality ignores the source URL,
 * and every instance gets the same hash.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so by default a decoder treats each key as optional: an absent key
 * becomes null or an empty map. The snake_case serial names map onto the camelCase properties.
 */
@Serializable
@SerialName("com.moengage.core.internal.model.analytics.TrafficSource")
internal class TrafficSource(
    val source: String? = null,
    val medium: String? = null,
    @SerialName("campaign_name") val campaignName: String? = null,
    @SerialName("campaign_id") val campaignId: String? = null,
    @SerialName("source_url") val sourceUrl: String? = null,
    val content: String? = null,
    val term: String? = null,
    val extras: Map<String, String> = emptyMap<String, String>()
) {

    // sourceUrl is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (javaClass != other?.javaClass) return false

        other as TrafficSource

        if (source != other.source) return false
        if (medium != other.medium) return false
        if (campaignName != other.campaignName) return false
        if (campaignId != other.campaignId) return false
        if (content != other.content) return false
        if (term != other.term) return false
        // Map equality compares entries regardless of their order.
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        // Every instance hashes to 0, which stays consistent with equals whatever fields it
        // compares, including the skipped sourceUrl.
        return 0
    }

    override fun toString(): String {
        // Unlike equals, this text includes sourceUrl, so two equal instances can print
        // differently.
        return "TrafficSource(campaignId=$campaignId, " +
                "source=$source, " +
                "medium=$medium, " +
                "campaignName=$campaignName, " +
                "sourceUrl=$sourceUrl, " +
                "content=$content, " +
                "term=$term, " +
                "extras=$extras)"
    }

    companion object {

        fun empty(): TrafficSource {
            // Each call builds a new instance with all fields null and no extras, and all such
            // instances are equal to one another.
            return TrafficSource()
        }
    }
}
