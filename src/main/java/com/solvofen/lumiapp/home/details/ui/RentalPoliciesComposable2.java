/*
 * Restart lambda that re-invokes RentalPoliciesScreen with the eleven arguments and the two
 * change-flag words captured at its first call. The composer passed in is used for the call. The
 * incoming changed argument is only unboxed and then ignored.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class RentalPoliciesComposable2 implements Function2 {

    public final List p1;
    public final Integer p2;
    public final Function1 p3;
    public final RentalPolicyFeedbackStep p4;
    public final Function0 p5;
    public final Function1 p6;
    public final FeedbackState p7;
    public final Function1 p8;
    public final Function1 p9;
    public final Function1 p10;
    public final Function0 p11;
    public final int changed;
    public final int changedMask;

    /**
     * Arguments are stored as p1 through p11 in the order they arrive. They are handed back to
     * RentalPoliciesScreen in that same order, so the two orders must stay aligned or the casts
     * and callbacks will land in the wrong parameters.
     */
    public RentalPoliciesComposable2(
            List items,
            Integer selectedIndex,
            Function1 onSelect,
            RentalPolicyFeedbackStep feedbackStep,
            Function0 onDismiss,
            Function1 onFeedbackMessageChange,
            FeedbackState feedbackState,
            Function1 onSubmitFeedback,
            Function1 onToggleEdit,
            Function1 onToggleDelete,
            Function0 onNavigateToEdit,
            int changed,
            int changedMask
    ) {
        this.p1 = items;
        this.p2 = selectedIndex;
        this.p3 = onSelect;
        this.p4 = feedbackStep;
        this.p5 = onDismiss;
        this.p6 = onFeedbackMessageChange;
        this.p7 = feedbackState;
        this.p8 = onSubmitFeedback;
        this.p9 = onToggleEdit;
        this.p10 = onToggleDelete;
        this.p11 = onNavigateToEdit;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();

        // Compose splits change bits across two ints when a function has many parameters, and the
        // force bit lives only in the first. So only the first word gets bit 0 set; for example, 4
        // becomes 5. The second word is converted as it is.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask);

        RentalPoliciesScreenKt.RentalPoliciesScreen(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, (Composer) composer, changed, changedMask);
        return Unit.INSTANCE;
    }
}
