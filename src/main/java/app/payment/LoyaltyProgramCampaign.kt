/*
 * Describes a loyalty campaign by a Double multiplier and an earlier value kept as text.
 */
package app.payment

data class LoyaltyProgramCampaign(
    val campaignMultiplier: Double,
    val oldValue: String,
)
