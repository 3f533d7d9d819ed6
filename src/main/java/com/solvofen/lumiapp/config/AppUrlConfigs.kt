package com.solvofen.lumiapp.config

import com.google.gson.annotations.SerializedName
import com.solvofen.lumiapp.BuildConfig

/**
 * Per-environment URLs, contact details and input limits. Phone length defaults to 6..12 and name
 * length to 2..26. minimumHoursFromBooking has no default, so every environment must supply it.
 */
data class AppUrlConfigs(
    @SerializedName("baseUrl") private val configuredBaseUrl: String,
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
    /** Java callers (the environment files) pass only the fields without defaults. */
    constructor(
        baseUrl: String, privacyUrl: String, aboutUrl: String, faqUrl: String,
        termsAndConditionsUrl: String, carDeliveryInfoUrl: String, staticDataUrl: String,
        appUpdateConfigs: AppUpdateConfigs, minimumHoursFromBooking: Int
    ) : this(
        configuredBaseUrl = baseUrl, privacyUrl = privacyUrl, aboutUrl = aboutUrl, faqUrl = faqUrl,
        termsAndConditionsUrl = termsAndConditionsUrl, carDeliveryInfoUrl = carDeliveryInfoUrl,
        staticDataUrl = staticDataUrl, appUpdateConfigs = appUpdateConfigs,
        minimumHoursFromBooking = minimumHoursFromBooking
    )

    /** Gson builds through this, so fields missing from the remote JSON keep the defaults above. */
    constructor() : this("", "", "", "", "", "", "", AppUpdateConfigs(), 0)

    /** The API host: the run-time setting `lumi.api.baseUrl` (BuildConfig) wins over the configured one. */
    val baseUrl: String
        get() = BuildConfig.apiBaseUrlOverride() ?: configuredBaseUrl

    /** The API base URL under the name the Retrofit definitions read. */
    val url: String
        get() = baseUrl

    /** Hosts that get the app's headers (and whose 401/403 log out): the API host. */
    val apiDomains: List<String>
        get() = listOfNotNull(java.net.URI(baseUrl).host)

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
