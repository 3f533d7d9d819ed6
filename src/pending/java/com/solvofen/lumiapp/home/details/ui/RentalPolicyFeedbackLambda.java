/*
 * Replays either RentalPoliciesFeedbackModal (variant 0) or FeedbackSheetContent (any other
 * variant) with values captured by the matching constructor. Shared fields hold different types
 * per variant: primary is the policies list or the FeedbackQuestions, secondary the FeedbackState
 * or a Function2 handler, and tertiary the RentalPolicyFeedbackStep or a third Function0. Each
 * branch casts every field back to the type its constructor stored, so moving a field assignment
 * in a constructor must be mirrored in the matching cast.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.payment.FeedbackQuestions;
import com.solvofen.lumiapp.home.feedback.FeedbackSheetContentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RentalPolicyFeedbackLambda implements Function2 {
    // Selects which composable this shared lambda class calls.
    public final int variant;
    public final Object primary;
    /**
     * A Function0 in both variants, so it needs no cast; it goes sixth to the modal and second to
     * the sheet.
     */
    public final Function0 action;
    public final Object secondary;
    /**
     * A Function1 in both variants; it is the third argument to the modal and the fourth to the
     * sheet.
     */
    public final Function1 callback;
    /**
     * Declared as the common kotlin.Function type so it can hold a Function1 in variant 0 and a
     * Function0 in variant 1; the cast in invoke restores the arity.
     */
    public final Function firstHandler;
    /**
     * Same arrangement as firstHandler: a Function1 for the modal and a Function0 for the sheet.
     */
    public final Function secondHandler;
    public final Object tertiary;
    public final int changed;

    /**
     * Parameters arrive in the order the modal takes them, so the step stored in tertiary is
     * passed fifth, between firstHandler and action.
     */
    public RentalPolicyFeedbackLambda(List policies, FeedbackState feedbackState, Function1 callback, Function1 firstHandler, RentalPolicyFeedbackStep step, Function0 action, Function1 secondHandler, int changed) {
        this.variant = 0;
        this.primary = policies;
        this.secondary = feedbackState;
        this.callback = callback;
        this.firstHandler = firstHandler;
        this.tertiary = step;
        this.action = action;
        this.secondHandler = secondHandler;
        this.changed = changed;
    }

    /**
     * The three trailing Function0 values land in firstHandler, secondHandler and tertiary, and
     * are passed to FeedbackSheetContent in that order after the callback.
     */
    public RentalPolicyFeedbackLambda(FeedbackQuestions feedbackQuestions, Function0 action, Function2 binaryHandler, Function1 callback, Function0 firstHandler, Function0 secondHandler, Function0 thirdHandler, int changed) {
        this.variant = 1;
        this.primary = feedbackQuestions;
        this.action = action;
        this.secondary = binaryHandler;
        this.callback = callback;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.tertiary = thirdHandler;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                int modalFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RentalPolicyFeedBackKt.RentalPoliciesFeedbackModal((List) this.primary, (FeedbackState) this.secondary, this.callback, (Function1) this.firstHandler, (RentalPolicyFeedbackStep) this.tertiary, this.action, (Function1) this.secondHandler, composer, modalFlags);
                return unit;
            default:
                int sheetFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FeedbackSheetContentKt.FeedbackSheetContent((FeedbackQuestions) this.primary, this.action, (Function2) this.secondary, this.callback, (Function0) this.firstHandler, (Function0) this.secondHandler, (Function0) this.tertiary, composer, sheetFlags);
                return unit;
        }
    }
}
