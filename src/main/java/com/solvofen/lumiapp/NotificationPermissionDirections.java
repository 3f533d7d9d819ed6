/*
 * Navigation directions for the push-permission dialog action, carrying one flag, isOnboard. Each
 * call to getArguments builds a fresh Bundle holding that flag under the key "isOnboard". Two
 * instances are equal exactly when their flags match.
 */
package com.solvofen.lumiapp;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import unit.density.StringBuilderHelper;

import org.jetbrains.annotations.NotNull;

public final class NotificationPermissionDirections implements NavDirections {
    public final boolean isOnboard;

    public NotificationPermissionDirections(boolean z) {
        this.isOnboard = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationPermissionDirections)) {
            return false;
        }
        return this.isOnboard == ((NotificationPermissionDirections) obj).isOnboard;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_requestPushDialog;
    }

    @Override
    @NotNull
    public final Bundle getArguments() {
        // A new Bundle is made on each call, so a caller can change it without affecting this
        // object.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOnboard", this.isOnboard);
        return bundle;
    }

    @Override
    public final int hashCode() {
        boolean z = this.isOnboard;
        // Same values as Boolean.hashCode (true gives 1231, false gives 1237), which keeps the
        // hash consistent with equals.
        if (z) {
            return 1231;
        }
        return 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        // The text starts with the action name, and the helper adds the flag and the closing
        // suffix.
        StringBuilder sb2 = new StringBuilder("ActionToRequestPushDialog(isOnboard=");
        return StringBuilderHelper.appendBoolean(sb2, this.isOnboard, ")");
    }
}
