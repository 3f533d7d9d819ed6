/*
 * Relays each non-null changed preference key to the owner's userEvents emitter through tryEmit,
 * ignoring the value tryEmit returns.
 */
package com.solvofen.lumiapp.common.preferences;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final UserSessionPreferencesImpl owner;

    public PreferenceChangeListener(UserSessionPreferencesImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // SharedPreferences can report a null key, for example after clear(); such events are
        // dropped instead of being emitted.
        if (key != null) {
            this.owner.getUserEvents().tryEmit(key);
        }
    }
}
