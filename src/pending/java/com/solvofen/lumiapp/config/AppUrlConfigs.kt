package com.solvofen.lumiapp.config

/**
 * Per-environment URLs, contact details and input limits. Phone length defaults to 6..12 and name
 * length to 2..26. minimumHoursFromBooking has no default, so every environment must supply it.
 */
data class AppUrlConfigs(
    val baseUrl: String,
    val privacyUrl: String,
    val aboutUrl: String,
    val faqUrl: String,
    val termsAndConditionsUrl: String,
    val carDeliveryInfoUrl: String,
    val supportPhoneNumber: String = "966500000001",
    val supportEmail: String = "info@company.example",
    val bookingEmail: String = "booking@company.example",
    val feedbackEmail: String = "feedback@company.example",
    val staticDataUrl: String,
    val appUpdateConfigs: AppUpdateConfigs,
    val defaultCountryCode: Int = 966,
    val defaultAppCurrency: String = "SAR",
    val minPhoneLength: Int = 6,
    val maxPhoneLength: Int = 12,
    val minNameLength: Int = 2,
    val maxNameLength: Int = 26,
    val minimumHoursFromBooking: Int,
    val assistanceLocalNumber: String = "8000000001",
    val assistanceInternationalNumber: String = "966500000002"
) {
    /**
     * Written by hand, so it prints as Configs(...). A new property stays out of the output until
     * it is added here.
     */
    override fun toString(): String =
        "Configs(baseUrl=$baseUrl, privacyUrl=$privacyUrl, aboutUrl=$aboutUrl, faqUrl=$faqUrl, " +
            "termsAndConditionsUrl=$termsAndConditionsUrl, carDeliveryInfoUrl=$carDeliveryInfoUrl, " +
            "supportPhoneNumber=$supportPhoneNumber, supportEmail=$supportEmail, bookingEmail=$bookingEmail, " +
            "feedbackEmail=$feedbackEmail, staticDataUrl=$staticDataUrl, appUpdateConfigs=$appUpdateConfigs, " +
            "defaultCountryCode=$defaultCountryCode, defaultAppCurrency=$defaultAppCurrency, " +
            "minPhoneLength=$minPhoneLength, maxPhoneLength=$maxPhoneLength, minNameLength=$minNameLength, " +
            "maxNameLength=$maxNameLength, minimumHoursFromBooking=$minimumHoursFromBooking, " +
            "assistanceLocalNumber=$assistanceLocalNumber, assistanceInternationalNumber=$assistanceInternationalNumber)"
}
