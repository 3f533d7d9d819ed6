/*
 * Value object holding three int update settings. Both constructors end up with 30, 4 and 6, and
 * equals, hashCode and toString all use those same three fields.
 */
package com.solvofen.lumiapp.config;

import org.jetbrains.annotations.NotNull;

public final class AppUpdateConfigs {
    public final int daysForFlexibleUpdate;
    public final int minImmediatePriority;
    public final int showFlexibleUpdateAfter;

    public AppUpdateConfigs() {
        this(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUpdateConfigs)) {
            return false;
        }
        AppUpdateConfigs appUpdateConfigs = (AppUpdateConfigs) other;
        // Two configs are equal only when all three ints match; instanceof also returns false for
        // null, so no separate null check is needed.
        return this.daysForFlexibleUpdate == appUpdateConfigs.daysForFlexibleUpdate && this.minImmediatePriority == appUpdateConfigs.minImmediatePriority && this.showFlexibleUpdateAfter == appUpdateConfigs.showFlexibleUpdateAfter;
    }

    @Override
    public int hashCode() {
        // A standard 31-based fold in field order; the defaults give (30*31+4)*31+6 = 28960.
        return (((Integer.hashCode(this.daysForFlexibleUpdate) * 31) + Integer.hashCode(this.minImmediatePriority)) * 31) + Integer.hashCode(this.showFlexibleUpdateAfter);
    }

    @Override
    @NotNull
    public String toString() {
        return "AppUpdateConfigs(daysForFlexibleUpdate=" + this.daysForFlexibleUpdate + ", minImmediatePriority=" + this.minImmediatePriority + ", showFlexibleUpdateAfter=" + this.showFlexibleUpdateAfter + ")";
    }

    // The argument is ignored; the default values always apply.
    public AppUpdateConfigs(int mask) {
        this.daysForFlexibleUpdate = 30;
        this.minImmediatePriority = 4;
        this.showFlexibleUpdateAfter = 6;
    }
}
