/*
 * Navigation directions from driver details to country selection, carrying two int arguments.
 * getActionId names the navigation action, and getArguments packs both ints into a new Bundle on
 * each call. Equals, hashCode and toString give the object value semantics over those two ints, so
 * two actions with the same numbers are interchangeable.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.solvofen.lumiapp.R;

import org.jetbrains.annotations.NotNull;

public final class DriverDetailsToCountrySelectAction implements NavDirections {
    public final int initialCountryCode;
    public final int selectionType;

    public DriverDetailsToCountrySelectAction(int initialCountryCode, int selectionType) {
        this.initialCountryCode = initialCountryCode;
        this.selectionType = selectionType;
    }

    @Override
    public final int getActionId() {
        return R.id.actionDriverDetailsToCountrySelectFragment;
    }

    @Override
    @NotNull
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The keys are plain strings, so the receiving side must use exactly these spellings to
        // read the values back from the Bundle.
        result.putInt("selectionType", this.selectionType);
        result.putInt("initialCountryCode", this.initialCountryCode);
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionDriverDetailsToCountrySelectFragment(initialCountryCode=").append(this.initialCountryCode).append(", selectionType=");
        return sb.append(this.selectionType).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverDetailsToCountrySelectAction)) {
            return false;
        }
        DriverDetailsToCountrySelectAction driverDetailsToCountrySelectAction = (DriverDetailsToCountrySelectAction) obj;
        if (this.initialCountryCode != driverDetailsToCountrySelectAction.initialCountryCode) {
            return false;
        }
        // Both fields must match. For example, (44, 1) and (44, 2) differ only in selectionType
        // and are not equal.
        return this.selectionType == driverDetailsToCountrySelectAction.selectionType;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with a multiplier of 31. For initialCountryCode 2 and selectionType
        // 5 this gives 2*31+5 = 67. Overflow on large codes wraps silently, and equal actions
        // still hash alike.
        return (this.initialCountryCode * 31) + this.selectionType;
    }
}
