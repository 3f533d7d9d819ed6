/*
 * Typed navigation arguments for the branch search screen: a city id and a pick-up flag, read out
 * of a Bundle by fromBundle and compared by value.
 */
package com.solvofen.lumiapp.home.search;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;


public final class BranchSearchFragmentArgs implements NavArgs {
    public final boolean isPickUpSelection;
    public final int otherSelectedCityId;

    public BranchSearchFragmentArgs(int otherSelectedCityId, boolean isPickUpSelection) {
        this.otherSelectedCityId = otherSelectedCityId;
        this.isPickUpSelection = isPickUpSelection;
    }

    /**
     * Both keys are required and are checked in order, so when both are missing the
     * otherSelectedCityId error is the one thrown; a null bundle fails at the first containsKey
     * call.
     */
    @NotNull
    public static final BranchSearchFragmentArgs fromBundle(@NotNull Bundle bundle) {
        if (!bundle.containsKey("otherSelectedCityId")) {
            throw new IllegalArgumentException("Required argument \"otherSelectedCityId\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getInt returns 0 when the key holds a value of another type.
        int i = bundle.getInt("otherSelectedCityId");
        if (!bundle.containsKey("isPickUpSelection")) {
            throw new IllegalArgumentException("Required argument \"isPickUpSelection\" is missing and does not have an android:defaultValue");
        }
        return new BranchSearchFragmentArgs(i, bundle.getBoolean("isPickUpSelection"));
    }

    /**
     * Uses 1231 and 1237 for true and false, as Boolean.hashCode does; for example city 5 with
     * pick-up true gives 5*31+1231 = 1386.
     */
    @Override
    public final int hashCode() {
        return (this.otherSelectedCityId * 31) + (this.isPickUpSelection ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BranchSearchFragmentArgs)) {
            return false;
        }
        BranchSearchFragmentArgs branchSearchFragmentArgs = (BranchSearchFragmentArgs) other;
        return this.otherSelectedCityId == branchSearchFragmentArgs.otherSelectedCityId && this.isPickUpSelection == branchSearchFragmentArgs.isPickUpSelection;
    }

    @Override
    @NotNull
    public final String toString() {
        return "BranchSearchFragmentArgs(otherSelectedCityId=" + this.otherSelectedCityId + ", isPickUpSelection=" + this.isPickUpSelection + ")";
    }
}
