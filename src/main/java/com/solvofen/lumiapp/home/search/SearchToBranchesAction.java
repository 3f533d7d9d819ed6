/*
 * Navigation action from search to the branch list. It carries the other selected branch id and
 * two flags, writes them into a Bundle and compares by value.
 */
package com.solvofen.lumiapp.home.search;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import unit.density.StringBuilderHelper;

public final class SearchToBranchesAction implements NavDirections {
    public final boolean isCarDelivery;
    public final boolean isPickUpSelection;
    public final int otherSelectedBranchId;

    /**
     * Parameter order is id, pick-up, car delivery; the two booleans can be swapped without any
     * compile error.
     */
    public SearchToBranchesAction(int otherSelectedBranchId, boolean isPickUpSelection, boolean isCarDelivery) {
        this.otherSelectedBranchId = otherSelectedBranchId;
        this.isPickUpSelection = isPickUpSelection;
        this.isCarDelivery = isCarDelivery;
    }

    @Override
    public final int getActionId() {
        return 2131361947;
    }

    @Override
    @NotNull
    public final Bundle getArguments() {
        // A fresh Bundle holding exactly these three keys is built on each call, so a caller may
        // change it safely.
        Bundle bundle = new Bundle();
        bundle.putInt("otherSelectedBranchId", this.otherSelectedBranchId);
        bundle.putBoolean("isPickUpSelection", this.isPickUpSelection);
        bundle.putBoolean("isCarDelivery", this.isCarDelivery);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // For example id 4, pick-up true and car delivery false give (4*31+1231)*31+1237 = 43242.
        return (((this.otherSelectedBranchId * 31) + (this.isPickUpSelection ? 1231 : 1237)) * 31) + (this.isCarDelivery ? 1231 : 1237);
    }

    @Override
    @NotNull
    public final String toString() {
        // StringBuilderHelper.appendBoolean appends the final flag and the closing parenthesis.
        return StringBuilderHelper.appendBoolean(new StringBuilder("ActionSearchFragmentToBranchesFragment(otherSelectedBranchId=").append(this.otherSelectedBranchId)
                .append(", isPickUpSelection=").append(this.isPickUpSelection).append(", isCarDelivery="), this.isCarDelivery, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchToBranchesAction)) {
            return false;
        }
        SearchToBranchesAction searchToBranchesAction = (SearchToBranchesAction) other;
        return this.otherSelectedBranchId == searchToBranchesAction.otherSelectedBranchId && this.isPickUpSelection == searchToBranchesAction.isPickUpSelection && this.isCarDelivery == searchToBranchesAction.isCarDelivery;
    }
}
