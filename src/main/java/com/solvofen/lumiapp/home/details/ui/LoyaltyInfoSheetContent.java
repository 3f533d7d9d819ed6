/*
 * Composable body that renders the loyalty program info sheet. Through collectAsState, it turns
 * the sheet's campaign state into Compose State and reads that value during composition, so a new
 * emission brings this body back to redraw. It then passes the navigation arguments' loyalty
 * program, the current expanded flag and the campaign multiplier to LoyaltyProgramInfoBottomSheet.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoyaltyInfoSheetContent implements Function2 {
    public final LoyaltyProgramInfoBottomSheet sheet;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bits 0-1 of the changed mask equal 2 when the inputs are unchanged; only then, and only
        // if the composer is skipping, does the whole group get skipped without reading any state.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.State expandedState = SnapshotStateKt.collectAsState(sheet.getCampaignState(), null, composer, 0, 1);
            LoyaltyProgramInfoBottomSheetArgs navArgs = sheet.getNavArgs();
            LoyaltyProgramInfoBottomSheetArgs args = navArgs;
            // The collected value is cast to Boolean and becomes the sheet's expanded flag.
            boolean expanded = (Boolean) expandedState.getValue();
            // campaignMultiplier is read from the nav args again, not from args.
            double campaignMultiplier = navArgs.getCampaignMultiplier();
            LoyaltyProgramInfoBottomSheetKt.LoyaltyProgramInfoBottomSheet(args.getLoyaltyProgram(), expanded,
                    campaignMultiplier, composer, 0);
        }
        return Unit.INSTANCE;
    }

    public LoyaltyInfoSheetContent(LoyaltyProgramInfoBottomSheet sheet) {
        this.sheet = sheet;
    }
}
