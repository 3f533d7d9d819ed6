package com.solvofen.lumiapp.common.preferences;

import com.solvofen.lumiapp.common.managers.AppLang;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface AppPreferences {
    void clearCache();

    void clearSavedSearches();

    void clearSession();

    int getCurrencyIndex();

    int getLaunchCount();

    @NotNull
    AppLang getLanguage();

    long getLastSyncTime();

    @NotNull
    Set<String> getSavedSearches();

    long getSessionExpiry();

    int getSelectedCountryId();

    boolean hasCompletedOnboarding();

    boolean hasSavedSearch(@NotNull String query);

    boolean isDarkMode();

    boolean isLoggedIn();

    boolean isNotificationsEnabled();

    void markOnboardingShown();

    void resetPreferences();

    void setAuthToken(String token);

    void setCurrencyIndex(int index);

    void setLanguage(@NotNull AppLang language);

    void setLastSyncTime(long lastSyncTime);

    void setLaunchCount(int launchCount);

    void setSessionExpiry(long expiry);

    String getAuthToken();

    /** Whether the unlimited-km offer is still shown (until clearSession turns it off). */
    boolean shouldShowUnlimitedKm();

    /** Whether the note on saved cards being deleted is still shown. */
    boolean shouldShowAutoDeleteCardDisclaimer();

    /** How many times the corporate partners spotlight has been shown. */
    int getCorporateSpotlightCount();

    /** Remembers that the car-delivery banner was dismissed (read back by {@link #isLoggedIn}). */
    void dismissCarDelivery();
}
