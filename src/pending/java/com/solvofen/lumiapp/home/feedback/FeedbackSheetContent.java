/*
 * Content lambda for FeedbackBottomSheetFragment. Each call either hands off to composer.v(), or
 * reads the fragment's sheetStateFlow and the view model's feedbackResult through
 * androidx.compose.runtime.a_2.c, builds the six callbacks FeedbackContent needs, and calls it
 * with the current UiResult. Each callback comes from the same block: open with composer.I and a
 * fixed key, then take composer.f(). A new object is created only when the input check is true or
 * the stored value is Composer.Companion.a, and it is stored with composer.C. The block then
 * closes with composer.B.
 */
package com.solvofen.lumiapp.home.feedback;

import app.lambdas.DeferredAction;
import app.lambdas.SwitchLambda2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Z_2;

import com.solvofen.lumiapp.common.ui.UiResult;
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedbackSheetContent implements Function2 {
    public final FeedbackBottomSheetFragment fragment;

    public FeedbackSheetContent(FeedbackBottomSheetFragment feedbackBottomSheetFragment) {
        this.fragment = feedbackBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the low two bits of the mask are tested. 6 & 3 = 2, so if composer.r() is true the
        // call goes to composer.v(); a mask of 7 gives 3, and the content is built.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.r()) {
            FeedbackBottomSheetFragment feedbackBottomSheetFragment = this.fragment;
            Z_2 sheetState = androidx.compose.runtime.a_2.c(feedbackBottomSheetFragment.sheetStateFlow, composer);
            // The UiResult is the value current at this call. The first callback captures
            // sheetState itself, not its value.
            UiResult uiResult = (UiResult) androidx.compose.runtime.a_2.c(feedbackBottomSheetFragment.getViewModel().feedbackResult, composer).getValue();
            composer.I(736091004);
            // This is the only callback checked with composer.H; the rest are checked with
            // composer.k.
            boolean stateChanged = composer.H(sheetState);
            Object stateAction = composer.f();
            if (stateChanged || stateAction == Composer.Companion.a) {
                stateAction = new com.solvofen.lumiapp.home.extension.summary.ToggleOrValueLambda(1, sheetState);
                composer.C(stateAction);
            }
            Function0 function0 = (Function0) stateAction;
            composer.B();
            // getViewModel() is called again for each view-model callback, and each result gets
            // its own composer.k check.
            MyBookingViewModel viewModel = feedbackBottomSheetFragment.getViewModel();
            composer.I(736092879);
            boolean viewModelChanged = composer.k(viewModel);
            Object modelAction = composer.f();
            if (viewModelChanged || modelAction == Composer.Companion.a) {
                modelAction = new FeedbackBottomSheetFragment$onViewCreated$1$1$1$2$1(viewModel);
                composer.C(modelAction);
            }
            composer.B();
            Function2 function2 = (Function2) modelAction;
            composer.I(736095519);
            boolean fragmentChanged = composer.k(feedbackBottomSheetFragment);
            Object fragmentInput = composer.f();
            if (fragmentChanged || fragmentInput == Composer.Companion.a) {
                // SwitchLambda2 here and DeferredAction below both capture the fragment itself, so
                // each is rebuilt only when composer.k reports a change for that fragment.
                fragmentInput = new SwitchLambda2(feedbackBottomSheetFragment, 11);
                composer.C(fragmentInput);
            }
            Function1 function1 = (Function1) fragmentInput;
            composer.B();
            MyBookingViewModel viewModel2 = feedbackBottomSheetFragment.getViewModel();
            composer.I(736098437);
            boolean viewModel2Changed = composer.k(viewModel2);
            Object modelAction2 = composer.f();
            if (viewModel2Changed || modelAction2 == Composer.Companion.a) {
                modelAction2 = new FeedbackBottomSheetFragment$onViewCreated$1$1$1$4$1(viewModel2);
                composer.C(modelAction2);
            }
            composer.B();
            Function0 function02 = (Function0) modelAction2;
            MyBookingViewModel viewModel3 = feedbackBottomSheetFragment.getViewModel();
            composer.I(736100529);
            boolean viewModel3Changed = composer.k(viewModel3);
            Object modelAction3 = composer.f();
            if (viewModel3Changed || modelAction3 == Composer.Companion.a) {
                modelAction3 = new FeedbackBottomSheetFragment$onViewCreated$1$1$1$5$1(viewModel3);
                composer.C(modelAction3);
            }
            composer.B();
            Function0 function03 = (Function0) modelAction3;
            composer.I(736103088);
            boolean fragmentChanged2 = composer.k(feedbackBottomSheetFragment);
            Object fragmentAction = composer.f();
            if (fragmentChanged2 || fragmentAction == Composer.Companion.a) {
                fragmentAction = new DeferredAction(feedbackBottomSheetFragment, 19);
                composer.C(fragmentAction);
            }
            Function0 function04 = (Function0) fragmentAction;
            composer.B();
            // Callbacks go out in FeedbackContent's parameter order: sheet action, two-argument
            // model input, fragment input, two model actions, then fragment action. The final 0 is
            // passed as the flags.
            FeedbackContentKt.FeedbackContent(uiResult, function0, function2, function1, function02, function03, function04, composer, 0);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
