/*
 * Describes each supported loyalty program as one enum entry that bundles its display resources, a
 * number-format check and an optional campaign. Screens can go from a provider name string to an
 * entry with fromProviderName. They then use the entry's resource IDs for text and images, and
 * isValid to check a typed membership number.
 */
package com.solvofen.lumiapp.common.ui

import androidx.compose.ui.graphics.Color
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/**
 * The Int parameters hold Android resource IDs from R.drawable or R.string, not text. heroBg is a
 * Compose Color, and campaign is null when the program has no linked campaign, as with Qitaf.
 */
enum class LoyaltyProgramConfig(
    val providerName: String,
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
    val campaign: Campaign?
) {
    /**
     * The providerName of each entry must equal the literal used for it in fromProviderName, or
     * lookup by name will not find it.
     */
    Qitaf(
        providerName = "QITAF",
        heroImage = R.drawable.img_qitaf,
        heroBg = AppColors.qitafBackground,
        cardTitle = R.string.qitaf,
        cardDescription = R.string.qitaf_description,
        infoTitle = R.string.about_program,
        infoDescription = R.string.qitaf_info_description,
        infoDetails = listOf(
            R.string.qitaf_info_detail_1,
            R.string.qitaf_info_detail_2,
            R.string.qitaf_info_detail_3
        ),
        validationRegex = Regex("^[0-9]{6,12}\$"),
        summaryDescription = R.string.qitaf_has_been_added_to_your_reservation,
        summaryErrorDescription = R.string.qitaf_cant_be_added_to_your_reservation,
        registerTitle = R.string.register_qitaf_now,
        placeHolderText = R.string.enter_qitaf_number,
        summaryCancellationDescription = R.string.you_cant_add_a_qitaf_number_for_cancelled_reservations,
        campaign = null
    ),
    AlFursan(
        providerName = "ALFURSAN",
        heroImage = R.drawable.img_alfursan,
        heroBg = AppColors.alFursanBackground,
        cardTitle = R.string.al_fursan,
        cardDescription = R.string.sundus_description,
        infoTitle = R.string.about_al_fursan,
        infoDescription = R.string.al_fursan_info_description,
        infoDetails = listOf(
            R.string.al_fursan_info_detail_1,
            R.string.al_fursan_info_detail_2
        ),
        validationRegex = Regex("^[0-9]{6,12}\$"),
        summaryDescription = R.string.sundus_has_been_added_to_your_reservation,
        summaryErrorDescription = R.string.saved_alfursan,
        registerTitle = R.string.register_al_fursan_now,
        placeHolderText = R.string.enter_alfursan_number,
        summaryCancellationDescription = R.string.you_cant_add_a_sundus_number_for_cancelled_reservations,
        campaign = Campaign.AlFursan
    ),
    Mokafaa(
        providerName = "MOKAFAA",
        heroImage = R.drawable.img_mokafaa,
        heroBg = AppColors.mokafaaBackground,
        cardTitle = R.string.marriot_mokafaa,
        cardDescription = R.string.marriot_mokafaa_description,
        infoTitle = R.string.about_mrriot_mokafaa,
        infoDescription = R.string.mrriot_mokafaa_info_description,
        infoDetails = listOf(
            R.string.mrriot_mokafaa_info_detail_1,
            R.string.qitaf_info_detail_3,
            R.string.mrriot_mokafaa_info_detail_3
        ),
        validationRegex = Regex("^[0-9]{6,12}\$"),
        summaryDescription = R.string.marriot_mokafaa_have_been_added_successfully,
        summaryErrorDescription = R.string.marriot_mokafaa_can_not_be_edited,
        registerTitle = R.string.register_now,
        placeHolderText = R.string.marriot_mokafaa_number,
        summaryCancellationDescription = R.string.you_cant_add_a_qitaf_number_for_cancelled_reservations,
        campaign = Campaign.Mokafaa
    );

    fun isValid(number: String): Boolean {
        // matches tests the whole string, so all three entries accept only 6 to 12 ASCII digits:
        // "123456" passes, while "12345", "1234567890123", "" and "123 456" all fail.
        return validationRegex.matches(number)
    }

    companion object {
        /**
         * The comparison ignores case but not spaces, so "qitaf" returns Qitaf while " QITAF"
         * returns null; any unknown name also gives null.
         */
        fun fromProviderName(providerName: String): LoyaltyProgramConfig? {
            // A new enum entry needs its own branch here, because this when lists the names one by
            // one instead of looping over the entries.
            return when {
                providerName.equals("QITAF", ignoreCase = true) -> Qitaf
                providerName.equals("ALFURSAN", ignoreCase = true) -> AlFursan
                providerName.equals("MOKAFAA", ignoreCase = true) -> Mokafaa
                else -> null
            }
        }
    }
}
