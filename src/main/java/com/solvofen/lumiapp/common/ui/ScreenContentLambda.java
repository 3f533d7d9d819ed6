/*
 * One Function2 class that, by kind, repeats one of four composable calls with captured values: 0
 * calls LoyaltyProgramList, 1 PriceBreakdownList, 2 FeedbackListItem, and any other value
 * DropOffSheet. The untyped fields primary, secondary, callback and trailing are cast to each
 * target's parameter types only when invoke runs, so whoever constructs an instance must pair the
 * kind with objects of matching types, or invoke throws ClassCastException.
 */
package com.solvofen.lumiapp.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.data.models.BranchDropOff;
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.ProgramSelection;
import com.solvofen.lumiapp.home.details.ui.CarDetailsScreenKt;
import com.solvofen.lumiapp.home.feedback.FeedbackListItemKt;
import com.solvofen.lumiapp.home.search.differentdropoff.BranchDropOffChargesSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final kotlin.Function callback;
    public final Object trailing;
    public final int changed;

    /**
     * General constructor; its parameter order (changed, kind, callback, primary, secondary,
     * trailing) differs from the field order, so arguments are easy to swap by mistake.
     */
    public ScreenContentLambda(int changed, int kind, kotlin.Function callback, Object primary, Object secondary, Object trailing) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.trailing = trailing;
        this.changed = changed;
    }

    /**
     * Shortcut for kind 1: the list goes into secondary and the modifier into trailing, which is
     * where case 1 reads them for PriceBreakdownList.
     */
    public ScreenContentLambda(List list, Function0 primary, Function0 callback, Modifier modifier, int changed) {
        this.kind = 1;
        this.secondary = list;
        this.primary = primary;
        this.callback = callback;
        this.trailing = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every case sets bit 0 of changed before updateChangedFlags; for example changed
                // 0 becomes 1 before conversion.
                LoyaltyProgramListKt.LoyaltyProgramList((ProgramSelection) this.primary, (List) this.secondary, (Function1) this.callback, (kotlin.jvm.functions.Function3) this.trailing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CarDetailsScreenKt.PriceBreakdownList((List) this.secondary, (Function0) this.primary, (Function0) this.callback, (Modifier) this.trailing, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                FeedbackListItemKt.FeedbackListItem((String) this.primary, (String) this.secondary, (Function1) this.callback, (Modifier) this.trailing, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Reached by kind 3 and also by any unexpected value such as -1; primary must then be
            // a ColumnScope and secondary a BranchDropOff.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                BranchDropOffChargesSheetKt.DropOffSheet((androidx.compose.foundation.layout.ColumnScope) this.primary, (BranchDropOff) this.secondary, (Function0) this.callback, (Function0) this.trailing, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
