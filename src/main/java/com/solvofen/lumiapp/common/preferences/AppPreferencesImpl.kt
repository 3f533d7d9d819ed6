/*
 * Stores app settings in SharedPreferences, mostly through private properties delegated to the
 * booleanPreference, intPreference, longPreference and recentBranchesPreference helpers under
 * fixed keys, with each interface method reading or writing one of them. Several properties back
 * more than one method, so a setter under one name changes what a getter under another name
 * returns. The set of IDs and the chosen language are written directly through an editor, the
 * language as Gson JSON with a device-locale fallback on read.
 */
package com.solvofen.lumiapp.common.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.solvofen.lumiapp.common.managers.AppLang
import com.solvofen.lumiapp.common.utils.booleanPreference
import com.solvofen.lumiapp.common.utils.intPreference
import com.solvofen.lumiapp.common.utils.longPreference
import com.solvofen.lumiapp.common.utils.recentBranchesPreference
import java.util.Locale

class AppPreferencesImpl constructor(private val gson: Gson, private val preferences: SharedPreferences) : AppPreferences {

    /**
     * Defaults to false. hasCompletedOnboarding returns it and clearSavedSearches sets it to true,
     * and nothing here sets it back to false.
     */
    private var carFeaturesPopupShowed by preferences.booleanPreference("car_features_showed_key", false)


    init {
        AppLang
    }


    private var lastFlexibleUpdatePrompt by preferences.longPreference("last_flexible_update_prompt")
    private var recentBranchesSearch by preferences.recentBranchesPreference()

    private var carDeliveryDismissed by preferences.booleanPreference("car_delivery_dismissed", false)


    /**
     * Falls back to an empty set both when the key is absent and if getStringSet yields null.
     */
    override fun getSavedSearches(): Set<String> =
        preferences.getStringSet("post_pickup_feedback", emptySet()) ?: emptySet()


    override fun hasCompletedOnboarding(): Boolean =
        carFeaturesPopupShowed

    override fun setLastSyncTime(value: Long) {
        lastFlexibleUpdatePrompt = value
    }

    override fun getLastSyncTime(): Long =
        lastFlexibleUpdatePrompt

    override fun hasSavedSearch(orderId: String): Boolean {
        // Returns the result of the synchronous commit(), which is whether the write succeeded,
        // not whether orderId was already stored.
        return preferences.edit().putStringSet("post_pickup_feedback",
            savedSearches.run {
                // Copy before adding because the set SharedPreferences hands out must not be
                // changed in place. Adding an orderId that is already present leaves the set as it
                // was, and the set is still rewritten.
                toHashSet().apply {
                    add(orderId)
                }
            }
        ).commit()
    }


    override fun setAuthToken(value: String?) {
        recentBranchesSearch = value
    }

    override fun getAuthToken(): String? {
        return recentBranchesSearch
    }


    override fun isLoggedIn(): Boolean {
        return carDeliveryDismissed
    }

    override fun dismissCarDelivery() {
        carDeliveryDismissed = true
    }

    override fun setSessionExpiry(value: Long) {
        lastSubmittedRentalPolicies = value
    }

    override fun getSessionExpiry(): Long {
        return lastSubmittedRentalPolicies
    }
    private var lastSubmittedRentalPolicies by preferences.longPreference("last_submitted_rental_policies")

    override fun setCurrencyIndex(value: Int) {
        requestPushDialogStatus = value
    }

    override fun getCurrencyIndex(): Int {
        return requestPushDialogStatus
    }

    /** The push dialog's status as the dialog reads it before moving it on (same setting as [getCurrencyIndex]). */
    override fun getSelectedCountryId(): Int = requestPushDialogStatus

    /** The screens draw the light theme (each sets ThemedContent(false)); no setting turns the dark one on. */
    override fun isDarkMode(): Boolean = false

    /** Notifications have no switch in the app: the system's permission (asked by the push dialog) decides. */
    override fun isNotificationsEnabled(): Boolean = true

    /**
     * Backs setCurrencyIndex, getCurrencyIndex and getSelectedCountryId, so all three see one
     * stored int.
     */
    private var requestPushDialogStatus by preferences.intPreference("push_permission_dialog")

    override fun clearSession() {
        showUnlimitedKm = false
    }

    override fun shouldShowUnlimitedKm(): Boolean {
        return showUnlimitedKm
    }

    /**
     * Starts true, and only clearSession changes it here, setting it to false.
     */
    private var showUnlimitedKm by preferences.booleanPreference("show_unlimited_km", true)

    override fun clearSavedSearches() {
        carFeaturesPopupShowed = true
    }

    override fun setLaunchCount(value: Int) {
        corporatePartnersSpotlight = value
    }

    override fun getLaunchCount(): Int {
        return offersTabDot
    }

    override fun markOnboardingShown() {
        showAutoDeleteCardDisclaimer = false
    }

    override fun shouldShowAutoDeleteCardDisclaimer(): Boolean {
        return showAutoDeleteCardDisclaimer
    }

    private var showAutoDeleteCardDisclaimer by preferences.booleanPreference("show_auto_delete_card_disclaimer", true)

    override fun getCorporateSpotlightCount(): Int {
        return corporatePartnersSpotlight
    }

    private var corporatePartnersSpotlight by preferences.intPreference("corporate_partners_spotlight")

    /**
     * Writes 1 into the same int that getLaunchCount returns.
     */
    override fun clearCache() {
        offersTabDot = 1
    }

    private var offersTabDot by preferences.intPreference("offers_tab_dot")


    override fun getLanguage(): AppLang {
        val json = preferences.getString("selected_lang", null)
        // Reads back the Gson JSON that setLanguage writes. The locale fallback runs only when the
        // key is absent or the JSON parses to null.
        return (if (json != null) gson.fromJson(json, AppLang::class.java) else null) ?: run {
            // No stored choice: fall back to the device language, then English
            val lang = Locale.getDefault().language
            // The match ignores case, so a device language "fr" selects an entry whose code is
            // "FR" or "fr". find returns the first match in declaration order.
            AppLang.values().find {
                it.code.equals(lang, true)
            } ?: AppLang.EN
        }
    }

    override fun setLanguage(value: AppLang) {
        // apply() writes to disk asynchronously, so no success flag comes back, but the in-memory
        // preferences update at once and getLanguage sees the new value straight away.
        preferences.edit().putString("selected_lang", gson.toJson(value)).apply()
    }


    /**
     * Sets the same flag as dismissCarDelivery, and isLoggedIn returns that flag.
     */
    override fun resetPreferences() {
        carDeliveryDismissed = true
    }

}
