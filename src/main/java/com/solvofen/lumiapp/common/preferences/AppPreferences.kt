package com.solvofen.lumiapp.common.preferences

import com.solvofen.lumiapp.common.managers.AppLang

/**
 * The app's general settings kept on the device (the screens' "general preferences"): language,
 * currency, launch count, session expiry, prompts already shown, feedback already given.
 */
interface AppPreferences {
    val savedSearches: Set<String>
    val hasCompletedOnboarding: Boolean
    var lastSyncTime: Long
    fun hasSavedSearch(orderId: String): Boolean
    fun setAuthToken(value: String?)
    fun getAuthToken(): String?
    fun isLoggedIn(): Boolean
    fun setSessionExpiry(value: Long)
    fun getSessionExpiry(): Long
    fun setCurrencyIndex(value: Int)
    fun getCurrencyIndex(): Int
    fun clearSession()
    fun shouldShowUnlimitedKm(): Boolean
    fun clearSavedSearches()
    fun setLaunchCount(value: Int)
    fun getLaunchCount(): Int
    fun markOnboardingShown()
    fun shouldShowAutoDeleteCardDisclaimer(): Boolean
    fun getCorporateSpotlightCount(): Int
    fun clearCache()
    fun getLanguage(): AppLang
    fun setLanguage(value: AppLang)
    fun resetPreferences()
    /** Remembers that the car-delivery banner was dismissed (read back by [isLoggedIn]). */
    fun dismissCarDelivery()
}
