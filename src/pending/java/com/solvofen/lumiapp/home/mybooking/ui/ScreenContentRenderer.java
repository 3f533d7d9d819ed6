/*
 * Replays one of five single-argument screen composables with a stored argument and changed mask:
 * vehicle info, work-email validation, payment management, recent-searches empty state, or
 * drop-off charges. The variant given to the constructor picks the target, and content must be the
 * type that target expects, because it is cast right before the call.
 */
package com.solvofen.lumiapp.home.mybooking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;

import com.solvofen.lumiapp.config.DifferentDropOffCharges;
import com.solvofen.lumiapp.home.partners.verify.ValidateWorkEmailScreenKt;
import com.solvofen.lumiapp.home.partners.verify.ValidateWorkEmailViewModel;
import com.solvofen.lumiapp.home.profile.payment.ManagePaymentScreenKt;
import com.solvofen.lumiapp.home.profile.payment.ManagePaymentViewModel;
import com.solvofen.lumiapp.home.search.SearchScreenKt;
import com.solvofen.lumiapp.home.search.differentdropoff.DropOffChargesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    // selects which screen composable is rendered
    public final int variant;
    /**
     * Untyped argument whose runtime type must match the variant: CarDetailsUiState for 0,
     * ValidateWorkEmailViewModel for 1, ManagePaymentViewModel for 2, a List for 3, and
     * DifferentDropOffCharges otherwise. Any other type makes the cast throw ClassCastException.
     */
    public final Object content;
    public final int changedFlags;

    /**
     * Nothing here ties variant to content; a mismatch only shows up when invoke casts.
     */
    public ScreenContentRenderer(Object content, int changedFlags, int variant) {
        this.variant = variant;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                Composer changed = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // Every branch sets bit 0 on the captured mask before calling its target; for
                // example, 4 becomes 5.
                int updatedChanged = y0_2.b(this.changedFlags | 1);
                MyBookingContentKt.VehicleInfo((CarDetailsUiState) this.content, changed, updatedChanged);
                return Unit.INSTANCE;
            case 1:
                Composer changed2 = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updatedChanged2 = y0_2.b(this.changedFlags | 1);
                ValidateWorkEmailScreenKt.ValidateWorkEmailScreen((ValidateWorkEmailViewModel) this.content, changed2, updatedChanged2);
                return Unit.INSTANCE;
            case 2:
                Composer changed3 = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updatedChanged3 = y0_2.b(this.changedFlags | 1);
                ManagePaymentScreenKt.ManagePaymentScreen((ManagePaymentViewModel) this.content, changed3, updatedChanged3);
                return Unit.INSTANCE;
            case 3:
                Composer changed4 = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updatedChanged4 = y0_2.b(this.changedFlags | 1);
                SearchScreenKt.RecentSearchesEmptyState((List) this.content, changed4, updatedChanged4);
                return Unit.INSTANCE;
            // Any variant outside 0 to 3, negatives included, renders DropOffChargesContent.
            default:
                Composer changed5 = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updatedChanged5 = y0_2.b(this.changedFlags | 1);
                DropOffChargesKt.DropOffChargesContent((DifferentDropOffCharges) this.content, changed5, updatedChanged5);
                return Unit.INSTANCE;
        }
    }
}
