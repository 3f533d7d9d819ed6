/*
 * Immutable value saying which of four booking actions are visible: add documents, extend booking,
 * get help and rate experience. Equality, hashing and toString all cover the four flags, so two
 * states with the same flags are interchangeable.
 */
package com.solvofen.lumiapp.home.mybooking.ui;

import org.jetbrains.annotations.NotNull;

public final class ActionButtonsUiState {
    public final boolean showAddDocuments;
    public final boolean showExtendBooking;
    public final boolean showGetHelp;
    public final boolean showRateExperience;

    /**
     * The default state hides every action.
     */
    public ActionButtonsUiState() {
        this(false, false, false, false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionButtonsUiState)) {
            return false;
        }
        ActionButtonsUiState actionButtonsUiState = (ActionButtonsUiState) other;
        // Flags are compared in declaration order, and the first mismatch returns false.
        if (this.showAddDocuments != actionButtonsUiState.showAddDocuments || this.showExtendBooking != actionButtonsUiState.showExtendBooking || this.showGetHelp != actionButtonsUiState.showGetHelp) {
            return false;
        }
        return this.showRateExperience == actionButtonsUiState.showRateExperience;
    }

    @Override
    public final int hashCode() {
        // Each flag adds Boolean.hashCode's 1231 for true or 1237 for false, folded with
        // multiplier 31; with all four false this gives ((1237*31+1237)*31+1237)*31+1237 =
        // 38079808.
        return ((((((this.showAddDocuments ? 1231 : 1237) * 31) + (this.showExtendBooking ? 1231 : 1237)) * 31) + (this.showGetHelp ? 1231 : 1237)) * 31) + (this.showRateExperience ? 1231 : 1237);
    }

    @Override
    @NotNull
    public final String toString() {
        boolean addDocuments = this.showAddDocuments;
        boolean extendBooking = this.showExtendBooking;
        boolean getHelp = this.showGetHelp;
        boolean rateExperience = this.showRateExperience;
        // Output looks like ActionButtonsUiState(showAddDocuments=false, showExtendBooking=true,
        // showGetHelp=false, showRateExperience=false).
        StringBuilder sb = new StringBuilder("ActionButtonsUiState(showAddDocuments=");
        sb.append(addDocuments);
        sb.append(", showExtendBooking=");
        sb.append(extendBooking);
        sb.append(", showGetHelp=");
        sb.append(getHelp);
        sb.append(", showRateExperience=");
        sb.append(rateExperience);
        sb.append(")");
        return sb.toString();
    }

    public ActionButtonsUiState(boolean showAddDocuments, boolean showExtendBooking, boolean showGetHelp, boolean showRateExperience) {
        this.showAddDocuments = showAddDocuments;
        this.showExtendBooking = showExtendBooking;
        this.showGetHelp = showGetHelp;
        this.showRateExperience = showRateExperience;
    }
}
