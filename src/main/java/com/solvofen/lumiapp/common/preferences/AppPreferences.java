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
}
