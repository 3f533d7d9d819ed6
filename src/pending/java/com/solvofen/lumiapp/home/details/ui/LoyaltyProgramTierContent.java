/*
 * Holds the arguments of one LoyaltyProgramInfoBottomSheet call so the composer can run it again
 * on recomposition, passing the same config, expanded state and multiplier each time.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs LoyaltyProgramInfoBottomSheet with the captured arguments. changedArg is ignored.
 */
public final class LoyaltyProgramTierContent implements Function2 {
    public final LoyaltyProgramClientConfig loyaltyProgram;
    public final boolean expanded;
    public final double campaignMultiplier;
    /**
     * Flags from the original call, reused on every re-run rather than recomputed.
     */
    public final int changed;

    public LoyaltyProgramTierContent(LoyaltyProgramClientConfig loyaltyProgram, boolean expanded,
            double campaignMultiplier, int changed) {
        this.loyaltyProgram = loyaltyProgram;
        this.expanded = expanded;
        this.campaignMultiplier = campaignMultiplier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set in the stored flags, and the other bits are kept as first passed.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The arguments go in the constructor's order, with the composer and updated flags added
        // last.
        LoyaltyProgramInfoBottomSheetKt.LoyaltyProgramInfoBottomSheet(loyaltyProgram, expanded, campaignMultiplier,
                composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
