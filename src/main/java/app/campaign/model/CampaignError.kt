/*
 * Holds a failure's numeric code and message, and whether a parsing exception occurred.
 */
package app.campaign.model

internal data class CampaignError(
    val code: Int,
    val message: String,
    val hasParsingException: Boolean
)
