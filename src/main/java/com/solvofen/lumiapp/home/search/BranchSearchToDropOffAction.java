/*
 * Navigation action from branch search to the drop-off charges sheet. It carries a pickup and a
 * drop-off branch id, writes them into a Bundle under fixed keys and compares by value.
 */
package com.solvofen.lumiapp.home.search;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import strings.TrailingTextAppender;

public final class BranchSearchToDropOffAction implements NavDirections {
    public final int dropOffBranchId;
    public final int pickupBranchId;

    /**
     * The constructor takes pickup first, then drop-off; both are int, so swapped arguments
     * compile without warning.
     */
    public BranchSearchToDropOffAction(int pickupBranchId, int dropOffBranchId) {
        this.pickupBranchId = pickupBranchId;
        this.dropOffBranchId = dropOffBranchId;
    }

    @Override
    public final int getActionId() {
        return 2131361870;
    }

    @Override
    @NotNull
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so a caller may change it without affecting this
        // action.
        Bundle bundle = new Bundle();
        bundle.putInt("pickupBranchId", this.pickupBranchId);
        bundle.putInt("dropOffBranchId", this.dropOffBranchId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // For example pickup 3 and drop-off 7 give 3*31+7 = 100; large ids wrap around in int
        // arithmetic.
        return (this.pickupBranchId * 31) + this.dropOffBranchId;
    }

    @Override
    @NotNull
    public final String toString() {
        // The text names a longer action than the class name, and
        // TrailingTextAppender.appendWithTrailing adds the last id and the closing text.
        StringBuilder builder = new StringBuilder("ActionBranchSearchFragmentToBranchDropOffChargesSheet(pickupBranchId=")
                .append(this.pickupBranchId).append(", dropOffBranchId=");
        return TrailingTextAppender.appendWithTrailing(this.dropOffBranchId, ")", builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BranchSearchToDropOffAction)) {
            return false;
        }
        BranchSearchToDropOffAction branchSearchToDropOffAction = (BranchSearchToDropOffAction) other;
        return this.pickupBranchId == branchSearchToDropOffAction.pickupBranchId && this.dropOffBranchId == branchSearchToDropOffAction.dropOffBranchId;
    }
}
