/*
 * Describes each supported loyalty program as an enum constant bundling its provider name,
 * drawable and string resource ids, hero background color, ID format regex and linked Campaign.
 * Callers can map a provider name to a constant with fromProviderName, then read its resource ids
 * and check an entered ID with isValid, which runs the constant's regex against the whole string.
 * Several string ids are shared between constants, so editing one resource changes every constant
 * that uses it.
 */
package com.solvofen.lumiapp.common.ui

import androidx.compose.ui.graphics.Color
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/**
 * cardTitle holds a plurals id, so it must be resolved with a quantity. Every other Int except
 * logo and heroImage is a string id, and infoDetails is an ordered list of three string ids in
 * every constant. bgColorEnabled defaults to true, and only the last constant turns it off.
 */
enum class LoyaltyProgramClientConfig(
    val providerName: String,
    val logo: Int,
    val heroImage: Int,
    val heroBg: Color,
    val cardTitle: Int,
    val cardDescription: Int,
    val infoTitle: Int,
    val infoDescription: Int,
    val infoDetails: List<Int>,
    val validationRegex: Regex,
    val summaryDescription: Int,
    val summaryErrorDescription: Int,
    val registerTitle: Int,
    val placeHolderText: Int,
    val summaryCancellationDescription: Int,
    val campaign: Campaign,
    val bgColorEnabled: Boolean = true
) {
    /**
     * This constant and the next two accept 6 to 12 ASCII digits. "123456" and "123456789012"
     * pass, while "12345", a 13-digit string and "12 3456" fail, since [0-9] excludes spaces and
     * non-ASCII digits.
     */
    Qitaf(
        providerName = "QITAF",
        logo = R.drawable.ic_qitaf_logo,
        heroImage = R.drawable.ic_qitaf_logo,
        heroBg = AppColors.qitafBg,
        cardTitle = R.plurals.qitaf_card_title,
        cardDescription = R.string.powered_by_stc_pay,
        infoTitle = R.string.qitaf_info_title,
        infoDescription = R.string.enter_your_stc_account_to_link_points,
        infoDetails = listOf(
            R.string.qitaf_earn_rewards_faster,
            R.string.convert_your_qitaf_points_into_discounts_cashback,
            R.string.linking_is_quick_secure_and_simple
        ),
        validationRegex = Regex("^[0-9]{6,12}$"),
        summaryDescription = R.string.points_summary_title,
        summaryErrorDescription = R.string.summary_mokafaa_account_description,
        registerTitle = R.string.register_or_update_your_qitaf_account_information,
        placeHolderText = R.string.card_hint,
        summaryCancellationDescription = R.string.cancel_registered_account_description,
        campaign = Campaign.Qitaf
    ),
    /**
     * Unlike the other three constants, this one has its own summaryErrorDescription,
     * summaryCancellationDescription and placeHolderText strings; the others share theirs.
     */
    AlFursan(
        providerName = "ALFURSAN",
        logo = R.drawable.ic_loyalty_alfursan,
        heroImage = R.drawable.ic_loyalty_alfursan,
        heroBg = AppColors.alFursanBg,
        cardTitle = R.plurals.alfursan_card_title,
        cardDescription = R.string.link_your_alfursan_loyalty_account,
        infoTitle = R.string.link_alfursan_account,
        infoDescription = R.string.enter_your_alfursan_card_id_to_link_loyalty_points,
        infoDetails = listOf(
            R.string.alfursan_earn_rewards_faster,
            R.string.alfursan_convert_points_into_discounts_and_cashback,
            R.string.linking_is_quick_secure_and_simple
        ),
        validationRegex = Regex("^[0-9]{6,12}$"),
        summaryDescription = R.string.link_account_point_summary,
        summaryErrorDescription = R.string.alfursan_summary_error_description,
        registerTitle = R.string.alfursan_loyalty_title,
        placeHolderText = R.string.enter_your_alfursan_card_id,
        summaryCancellationDescription = R.string.alfursan_cancel_registered_account_description,
        campaign = Campaign.AlFursan
    ),
    /**
     * Its infoDetails and summaryDescription ids are identical to the last constant's, so changing
     * those strings affects both.
     */
    Mokafaa(
        providerName = "MOKAFAA",
        logo = R.drawable.alinma_logo,
        heroImage = R.drawable.alinma_logo,
        heroBg = AppColors.mokafaaBg,
        cardTitle = R.plurals.alinma_card_title,
        cardDescription = R.string.link_your_mokafaa_account_to_start_earning_rewards,
        infoTitle = R.string.mokafaa_title,
        infoDescription = R.string.mokafaa_description,
        infoDetails = listOf(
            R.string.earn_rewards_faster,
            R.string.convert_qitaf_points_into_discounts_and_cashback,
            R.string.linking_is_quick_secure_and_simple
        ),
        validationRegex = Regex("^[0-9]{6,12}$"),
        summaryDescription = R.string.summary_alfursan_account_description,
        summaryErrorDescription = R.string.summary_mokafaa_account_description,
        registerTitle = R.string.loyalty_title,
        placeHolderText = R.string.card_hint,
        summaryCancellationDescription = R.string.cancel_registered_account_description,
        campaign = Campaign.Mokafaa
    ),
    /**
     * This is the only constant whose logo and heroImage differ, and the only one with
     * bgColorEnabled false, though heroBg is still supplied. Under its 9-digit rule "123456789"
     * passes, while 8 or 10 digits fail.
     */
    Walaone(
        providerName = "WALAONE",
        logo = R.drawable.walaone_logo,
        heroImage = R.drawable.walaone_banner,
        heroBg = AppColors.walaoneBg,
        cardTitle = R.plurals.walaone_title,
        cardDescription = R.string.link_your_walaone_account_to_start_earning_rewards,
        infoTitle = R.string.walaone_wallet_title,
        infoDescription = R.string.enter_walaone_card_number,
        infoDetails = listOf(
            R.string.earn_rewards_faster,
            R.string.convert_qitaf_points_into_discounts_and_cashback,
            R.string.linking_is_quick_secure_and_simple
        ),
        // Walaone card: exactly 9 digits
        validationRegex = Regex("^[0-9]{9}$"),
        summaryDescription = R.string.summary_alfursan_account_description,
        summaryErrorDescription = R.string.summary_mokafaa_account_description,
        registerTitle = R.string.walaone_loyalty_title,
        placeHolderText = R.string.card_hint,
        summaryCancellationDescription = R.string.cancel_registered_account_description,
        campaign = Campaign.Walaone,
        bgColorEnabled = false
    );

    /** Validates an ID number against this provider's format rules. */
    fun isValid(number: String): Boolean = validationRegex.matches(number)

    companion object {
        /**
         * Maps a provider name to its config, or null when unknown.
         * All comparisons are case-insensitive
         */
        fun fromProviderName(name: String?): LoyaltyProgramClientConfig? = when {
            // A null name fails every branch, since the nullable String.equals is false against a
            // non-null string, and so falls through to null. Names are not trimmed, so one with
            // surrounding spaces also gives null. Each literal equals the matching constant's
            // providerName, and a new constant needs its own branch here because the lookup
            // doesn't iterate the entries.
            name.equals("QITAF", ignoreCase = true) -> Qitaf
            name.equals("ALFURSAN", ignoreCase = true) -> AlFursan
            name.equals("MOKAFAA", ignoreCase = true) -> Mokafaa
            name.equals("WALAONE", ignoreCase = true) -> Walaone
            else -> null
        }
    }
}
