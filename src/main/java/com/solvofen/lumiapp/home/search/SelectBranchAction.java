/*
 * UI event asking for branch selection, with isPickup telling which selection is meant; two events
 * are equal exactly when their flags match.
 */
package com.solvofen.lumiapp.home.search;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

import unit.density.StringBuilderHelper;

public final class SelectBranchAction implements UiEvent {
    public final boolean isPickup;

    public SelectBranchAction(boolean isPickup) {
        this.isPickup = isPickup;
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode, 1231 for true and 1237 for false, so it stays consistent with
        // equals.
        return this.isPickup ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        // Prints as SelectBranch(isPickup=...); StringBuilderHelper.appendBoolean appends the flag
        // and the parenthesis.
        return StringBuilderHelper.appendBoolean(new StringBuilder("SelectBranch(isPickup="), this.isPickup, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectBranchAction)) {
            return false;
        }
        SelectBranchAction selectBranchAction = (SelectBranchAction) other;
        return this.isPickup == selectBranchAction.isPickup;
    }
}
