/*
 * Restart lambda for four composables that each take only a modifier: ShimmerList,
 * CarClassFilterStrip, EmptyPaymentState and ShimmerPlaceholder. The convert field chooses which
 * one to call. Each branch forces recomposition by setting bit 0 of the stored change flags before
 * converting them with updateChangedFlags.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.listing.ui.CarClassFilterKt;
import com.solvofen.lumiapp.home.profile.payment.ManagePaymentScreenKt;
import com.solvofen.lumiapp.home.search.differentdropoff.BranchDropOffChargesSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposeLambda implements Function2 {

    public final Modifier modifier;
    public final int changed;
    /**
     * 0 selects ShimmerList, 1 selects CarClassFilterStrip and 2 selects EmptyPaymentState. Any
     * other value, for example 3 or -1, falls through to ShimmerPlaceholder.
     */
    public final int convert;

    public ModifierComposeLambda(Modifier modifier, int changed, int convert) {
        this.modifier = modifier;
        this.changed = changed;
        this.convert = convert;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.convert) {
            case 0: {
                ((Integer) changedArg).intValue();
                // OR-ing in 1 forces the call; for example, a stored changed of 6 becomes 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CarDetailsScreenKt.ShimmerList(this.modifier, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CarClassFilterKt.CarClassFilterStrip(this.modifier, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ManagePaymentScreenKt.EmptyPaymentState(this.modifier, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // The default branch catches every value not matched above, so an unexpected convert
            // still renders ShimmerPlaceholder rather than failing.
            default: {
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BranchDropOffChargesSheetKt.ShimmerPlaceholder(this.modifier, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
