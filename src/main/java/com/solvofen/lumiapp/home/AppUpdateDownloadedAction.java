/*
 * Defines a stateless ViewEffect marker with one shared instance: every instance equals every
 * other, all share one constant hash code, and each prints as a fixed name.
 */
package com.solvofen.lumiapp.home;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class AppUpdateDownloadedAction implements ViewEffect {
    @NotNull
    public static final AppUpdateDownloadedAction instance = new AppUpdateDownloadedAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUpdateDownloadedAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all instances of
        // this class as equal.
        return 211220791;
    }

    @Override
    @NotNull
    public final String toString() {
        return "AppUpdateDownloaded";
    }
}
