/*
 * Replays one RentalPoliciesFeedbackContent call with the policies, feedback state, three
 * callbacks and index captured at construction. Compose passes the Composer as the first invoke
 * argument, while the second argument is only unboxed and never used.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RentalPolicyLambda implements Function2 {
    public final List policies;
    public final FeedbackState feedbackState;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    /**
     * Passed unchanged to RentalPoliciesFeedbackContent as the int just before the Composer.
     */
    public final int index;
    public final int changed;

    public RentalPolicyLambda(List policies, FeedbackState feedbackState, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, int index, int changed) {
        this.policies = policies;
        this.feedbackState = feedbackState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.index = index;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The lowest bit is forced on before updateChangedFlags, so a stored 0 becomes 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int index = this.index;
        // The final 0 is a constant, not taken from any stored field, and follows the flags
        // computed above.
        RentalPolicyFeedBackKt.RentalPoliciesFeedbackContent(this.policies, this.feedbackState, this.firstCallback, this.secondCallback, this.thirdCallback, index, (Composer) composerArg, flags, 0);
        return Unit.INSTANCE;
    }
}
