/*
 * Captures a UiResult, six callbacks and a changed mask. When invoked with a Composer, it
 * re-issues the FeedbackContent call with those values in the order the constructor received them.
 * The Integer argument is unboxed, but its value is not used.
 */
package com.solvofen.lumiapp.home.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solvofen.lumiapp.common.ui.UiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedbackSheetLambda implements Function2 {
    public final UiResult result;
    public final Function0 onStateAction;
    public final Function2 onModelInput;
    public final Function1 onFragmentInput;
    public final Function0 onModelAction;
    public final Function0 onSecondModelAction;
    public final Function0 onFragmentAction;
    public final int changed;

    public FeedbackSheetLambda(UiResult uiResult, Function0 function0, Function2 function2, Function1 function1, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.result = uiResult;
        this.onStateAction = function0;
        this.onModelInput = function2;
        this.onFragmentInput = function1;
        this.onModelAction = function02;
        this.onSecondModelAction = function03;
        this.onFragmentAction = function04;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // FeedbackContent takes the Function2 third and the Function1 fourth, between the
        // Function0 callbacks. The flags are changed with bit 0 set, so for example 4 becomes 5
        // before updateChangedFlags.
        FeedbackContentKt.FeedbackContent(this.result, this.onStateAction, this.onModelInput, this.onFragmentInput, this.onModelAction, this.onSecondModelAction, this.onFragmentAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
