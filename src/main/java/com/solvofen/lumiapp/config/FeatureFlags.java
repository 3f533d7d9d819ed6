/*
 * Carries twenty boolean feature switches that Gson fills from JSON. Each field is tied by its
 * SerializedName key to a remote key that often differs from the field name. The no-argument
 * constructor goes through the int constructor, so a fresh instance starts at hard-coded defaults.
 * Because Gson uses that constructor, any key the JSON leaves out keeps its default. There are no
 * setters, and equals and hashCode compare the whole set by value.
 */
package com.solvofen.lumiapp.config;

import org.jetbrains.annotations.NotNull;

public final class FeatureFlags {

    /**
     * The key must match the JSON exactly, including case. Renaming the field is harmless, but
     * changing the string means this flag is no longer read.
     */
    @com.google.gson.annotations.SerializedName("appCheck")
    private final boolean appCheckEnabled;

    @com.google.gson.annotations.SerializedName("app_rating_ios")
    private final boolean appRatingIosEnabled;

    @com.google.gson.annotations.SerializedName("booking_extension")
    private final boolean bookingExtensionEnabled;

    @com.google.gson.annotations.SerializedName("call_us_car_listing")
    private final boolean callUsCarListingEnabled;

    @com.google.gson.annotations.SerializedName("car_delivery")
    private final boolean carDeliveryEnabled;

    /**
     * The JSON key free_car_delivery_tag feeds carDeliveryLabelEnabled, so search by the key
     * rather than the field name when tracing this flag.
     */
    @com.google.gson.annotations.SerializedName("free_car_delivery_tag")
    private final boolean carDeliveryLabelEnabled;

    @com.google.gson.annotations.SerializedName("corporate_partners")
    private final boolean corporatePartnersEnabled;

    /**
     * Independent of corporate_partners: each key sets only its own field, and neither turns the
     * other on.
     */
    @com.google.gson.annotations.SerializedName("corporate_partners_verification")
    private final boolean corporatePartnersVerificationEnabled;

    @com.google.gson.annotations.SerializedName("driver_document_information")
    private final boolean driverDocumentsEnabled;

    /**
     * This key mixes camelCase and an underscore. Gson matches names case-sensitively, so a
     * payload key dropoff_charges would leave this at its default.
     */
    @com.google.gson.annotations.SerializedName("dropOff_charges")
    private final boolean dropOffChargesEnabled;

    @com.google.gson.annotations.SerializedName("ehsan_campaign")
    private final boolean ehsanCampaignEnabled;

    /**
     * Both the JSON key and the field say hijri, while toString labels this flag hijrahCalendar.
     */
    @com.google.gson.annotations.SerializedName("hijri_calendar")
    private final boolean hijriCalendarEnabled;

    @com.google.gson.annotations.SerializedName("marketing_permission")
    private final boolean marketingPermissionEnabled;

    @com.google.gson.annotations.SerializedName("quantum_metrics")
    private final boolean quantumMetricsEnabled;

    @com.google.gson.annotations.SerializedName("recaptcha")
    private final boolean recaptchaEnabled;

    @com.google.gson.annotations.SerializedName("safetyDetect")
    private final boolean safetyDetectEnabled;

    @com.google.gson.annotations.SerializedName("save_card")
    private final boolean saveCardEnabled;

    @com.google.gson.annotations.SerializedName("ssl_pinning")
    private final boolean sslPinningEnabled;

    /**
     * The two unlimited_km keys are separate booleans, and nothing here links their values.
     */
    @com.google.gson.annotations.SerializedName("unlimited_km_default_selection")
    private final boolean unlimitedKmDefaultSelectionEnabled;

    @com.google.gson.annotations.SerializedName("unlimited_km_ramadan_deal")
    private final boolean unlimitedKmRamadanDealEnabled;

    /**
     * Passes 0 only to reach the single place where defaults are written. A new flag's default
     * belongs in the int constructor, not here.
     */
    public FeatureFlags() {
        this(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a separate check.
        if (!(other instanceof FeatureFlags)) {
            return false;
        }
        FeatureFlags featureFlags = (FeatureFlags) other;
        // Compares all twenty flags. The order differs from the declaration order but covers each
        // field once, so two instances parsed from the same JSON compare equal.
        return this.recaptchaEnabled == featureFlags.recaptchaEnabled && this.safetyDetectEnabled == featureFlags.safetyDetectEnabled && this.appCheckEnabled == featureFlags.appCheckEnabled && this.appRatingIosEnabled == featureFlags.appRatingIosEnabled && this.callUsCarListingEnabled == featureFlags.callUsCarListingEnabled && this.driverDocumentsEnabled == featureFlags.driverDocumentsEnabled && this.carDeliveryEnabled == featureFlags.carDeliveryEnabled && this.carDeliveryLabelEnabled == featureFlags.carDeliveryLabelEnabled && this.quantumMetricsEnabled == featureFlags.quantumMetricsEnabled && this.hijriCalendarEnabled == featureFlags.hijriCalendarEnabled && this.bookingExtensionEnabled == featureFlags.bookingExtensionEnabled && this.ehsanCampaignEnabled == featureFlags.ehsanCampaignEnabled && this.corporatePartnersEnabled == featureFlags.corporatePartnersEnabled && this.saveCardEnabled == featureFlags.saveCardEnabled && this.marketingPermissionEnabled == featureFlags.marketingPermissionEnabled && this.corporatePartnersVerificationEnabled == featureFlags.corporatePartnersVerificationEnabled && this.sslPinningEnabled == featureFlags.sslPinningEnabled && this.unlimitedKmDefaultSelectionEnabled == featureFlags.unlimitedKmDefaultSelectionEnabled && this.unlimitedKmRamadanDealEnabled == featureFlags.unlimitedKmRamadanDealEnabled && this.dropOffChargesEnabled == featureFlags.dropOffChargesEnabled;
    }

    /**
     * Plain read-only accessors follow. With no setters, changing a flag means building or
     * deserializing a new instance.
     */
    public final boolean getAppCheckEnabled() {
        return this.appCheckEnabled;
    }

    public final boolean getAppRatingIosEnabled() {
        return this.appRatingIosEnabled;
    }

    public final boolean getBookingExtensionEnabled() {
        return this.bookingExtensionEnabled;
    }

    public final boolean getCallUsCarListingEnabled() {
        return this.callUsCarListingEnabled;
    }

    public final boolean getCarDeliveryEnabled() {
        return this.carDeliveryEnabled;
    }

    public final boolean getCarDeliveryLabelEnabled() {
        return this.carDeliveryLabelEnabled;
    }

    public final boolean getCorporatePartnersEnabled() {
        return this.corporatePartnersEnabled;
    }

    public final boolean getCorporatePartnersVerificationEnabled() {
        return this.corporatePartnersVerificationEnabled;
    }

    public final boolean getDriverDocumentsEnabled() {
        return this.driverDocumentsEnabled;
    }

    public final boolean getDropOffChargesEnabled() {
        return this.dropOffChargesEnabled;
    }

    public final boolean getEhsanCampaignEnabled() {
        return this.ehsanCampaignEnabled;
    }

    public final boolean getHijriCalendarEnabled() {
        return this.hijriCalendarEnabled;
    }

    public final boolean getMarketingPermissionEnabled() {
        return this.marketingPermissionEnabled;
    }

    public final boolean getRecaptchaEnabled() {
        return this.recaptchaEnabled;
    }

    public final boolean getSafetyDetectEnabled() {
        return this.safetyDetectEnabled;
    }

    public final boolean getSaveCardEnabled() {
        return this.saveCardEnabled;
    }

    public final boolean getSslPinningEnabled() {
        return this.sslPinningEnabled;
    }

    public final boolean getUnlimitedKmDefaultSelectionEnabled() {
        return this.unlimitedKmDefaultSelectionEnabled;
    }

    public final boolean getUnlimitedKmRamadanDealEnabled() {
        return this.unlimitedKmRamadanDealEnabled;
    }

    @Override
    public int hashCode() {
        // Folds in the same field order as equals, starting with recaptcha. Boolean.hashCode gives
        // 1231 for true and 1237 for false, so the defaults start at 1231, then 1231*31+1231 =
        // 39392.
        int result = Boolean.hashCode(this.recaptchaEnabled);
        result = result * 31 + Boolean.hashCode(this.safetyDetectEnabled);
        result = result * 31 + Boolean.hashCode(this.appCheckEnabled);
        result = result * 31 + Boolean.hashCode(this.appRatingIosEnabled);
        result = result * 31 + Boolean.hashCode(this.callUsCarListingEnabled);
        result = result * 31 + Boolean.hashCode(this.driverDocumentsEnabled);
        result = result * 31 + Boolean.hashCode(this.carDeliveryEnabled);
        result = result * 31 + Boolean.hashCode(this.carDeliveryLabelEnabled);
        result = result * 31 + Boolean.hashCode(this.quantumMetricsEnabled);
        result = result * 31 + Boolean.hashCode(this.hijriCalendarEnabled);
        result = result * 31 + Boolean.hashCode(this.bookingExtensionEnabled);
        result = result * 31 + Boolean.hashCode(this.ehsanCampaignEnabled);
        result = result * 31 + Boolean.hashCode(this.corporatePartnersEnabled);
        result = result * 31 + Boolean.hashCode(this.saveCardEnabled);
        result = result * 31 + Boolean.hashCode(this.marketingPermissionEnabled);
        result = result * 31 + Boolean.hashCode(this.corporatePartnersVerificationEnabled);
        result = result * 31 + Boolean.hashCode(this.sslPinningEnabled);
        result = result * 31 + Boolean.hashCode(this.unlimitedKmDefaultSelectionEnabled);
        result = result * 31 + Boolean.hashCode(this.unlimitedKmRamadanDealEnabled);
        // Twenty multiply-and-add steps overflow int and wrap, which is acceptable for a hash. A
        // new flag must be added here and in equals together, or equal objects could hash
        // differently.
        return result * 31 + Boolean.hashCode(this.dropOffChargesEnabled);
    }

    @Override
    @NotNull
    public String toString() {
        // Labels are short names, not the JSON keys: appRating stands for app_rating_ios and
        // hijrahCalendar for hijri_calendar, so this text cannot be fed back as config.
        return "FeatureFlags(recaptcha=" + this.recaptchaEnabled + ", safetyDetect=" + this.safetyDetectEnabled + ", appCheck=" + this.appCheckEnabled + ", appRating=" + this.appRatingIosEnabled + ", callUsCarListing=" + this.callUsCarListingEnabled + ", driverDocuments=" + this.driverDocumentsEnabled + ", carDelivery=" + this.carDeliveryEnabled + ", carDeliveryLabel=" + this.carDeliveryLabelEnabled + ", quantumMetrics=" + this.quantumMetricsEnabled + ", hijrahCalendar=" + this.hijriCalendarEnabled + ", bookingExtension=" + this.bookingExtensionEnabled + ", ehsanCampaign=" + this.ehsanCampaignEnabled + ", corporatePartners=" + this.corporatePartnersEnabled + ", saveCard=" + this.saveCardEnabled + ", marketingPermission=" + this.marketingPermissionEnabled + ", corporatePartnersVerification=" + this.corporatePartnersVerificationEnabled + ", sslPinning=" + this.sslPinningEnabled + ", unlimitedKmDefaultSelection=" + this.unlimitedKmDefaultSelectionEnabled + ", unlimitedKmRamadanDeal=" + this.unlimitedKmRamadanDealEnabled + ", dropOffCharges=" + this.dropOffChargesEnabled + ")";
    }

    // The argument is ignored; the default values always apply.
    public FeatureFlags(int mask) {
        // Seven flags default to true: recaptcha, safetyDetect, appRatingIos, driverDocuments,
        // carDelivery, carDeliveryLabel and quantumMetrics. The other thirteen default to false.
        this.recaptchaEnabled = true;
        this.safetyDetectEnabled = true;
        this.appCheckEnabled = false;
        this.appRatingIosEnabled = true;
        this.callUsCarListingEnabled = false;
        this.driverDocumentsEnabled = true;
        this.carDeliveryEnabled = true;
        this.carDeliveryLabelEnabled = true;
        this.quantumMetricsEnabled = true;
        // Every default from here on is false, so these flags stay false unless deserialized JSON
        // sets them true.
        this.hijriCalendarEnabled = false;
        this.bookingExtensionEnabled = false;
        this.ehsanCampaignEnabled = false;
        this.corporatePartnersEnabled = false;
        this.saveCardEnabled = false;
        this.marketingPermissionEnabled = false;
        this.corporatePartnersVerificationEnabled = false;
        this.sslPinningEnabled = false;
        this.unlimitedKmDefaultSelectionEnabled = false;
        this.unlimitedKmRamadanDealEnabled = false;
        this.dropOffChargesEnabled = false;
    }
}
