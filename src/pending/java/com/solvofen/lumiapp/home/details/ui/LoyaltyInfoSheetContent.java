package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import navargs.LazyNavArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Body of the loyalty info sheet, rebuilt from nav args and the expanded state.
 */
public final class LoyaltyInfoSheetContent implements Function2 {
    public final LoyaltyProgramInfoBottomSheet sheet;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Expanded state is read on each run, so the sheet gets the current value.
            androidx.compose.runtime.State expandedState = androidx.compose.runtime.a_2.c(sheet.expandedFlow, composer);
            LazyNavArgs navArgs = sheet.navArgs;
            LoyaltyProgramInfoBottomSheetArgs args = (LoyaltyProgramInfoBottomSheetArgs) navArgs.getValue();
            // Unboxing throws if the state holds null.
            boolean expanded = (Boolean) expandedState.getValue();
            // campaignMultiplier comes from a second getValue() call, not from args.
            double campaignMultiplier = ((LoyaltyProgramInfoBottomSheetArgs) navArgs.getValue()).campaignMultiplier;
            LoyaltyProgramInfoBottomSheetKt.LoyaltyProgramInfoBottomSheet(args.loyaltyProgram, expanded,
                    campaignMultiplier, composer, 0);
        }
        return Unit.a;
    }

    public LoyaltyInfoSheetContent(LoyaltyProgramInfoBottomSheet sheet) {
        this.sheet = sheet;
    }
}
