/*
 * Composable body for a RegisterLoyaltyProgramFragment. It reads the client config and tier
 * progress from the fragment's navigation arguments, builds or reuses two callbacks, and passes
 * these, together with the fragment's view model, to LoyaltyPaymentKt.LoyaltyProgramDetails. The
 * action callback wraps the view model and the selection callback wraps the fragment, and each is
 * cached in its own keyed composer group.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty;

import androidx.compose.runtime.Composer;

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoyaltyProgramContent implements Function2 {
    public final RegisterLoyaltyProgramFragment fragment;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            LoyaltyProgramClientConfig clientConfig = fragment.getNavArgs().clientConfig;
            fragment.getViewModel().uiState.getValue();
            PaymentLoyaltyViewModel viewModel = fragment.getViewModel();
            // A new action handler is built only when composer.k(viewModel) returns true or when
            // the slot read by composer.f() still holds the Composer.Companion.a sentinel;
            // otherwise the stored handler is reused, so its identity stays stable across runs.
            composer.I(112935388);
            boolean viewModelChanged = composer.k(viewModel);
            Object onAction = composer.f();
            Object empty = Composer.Companion.a;
            if (viewModelChanged || onAction == empty) {
                onAction = new RegisterLoyaltyProgramFragment$onViewCreated$1$1$1$1$1(viewModel);
                composer.C(onAction);
            }
            composer.B();
            double tierProgress = fragment.getNavArgs().tierProgress;
            // The view model is fetched from the fragment again here; this is the object the
            // details composable receives.
            PaymentLoyaltyViewModel currentViewModel = fragment.getViewModel();
            Function1 onActionFunction = (Function1) onAction;
            composer.I(112938252);
            boolean fragmentChanged = composer.k(fragment);
            Object onProgramSelected = composer.f();
            // The same caching rule applies here, keyed on the fragment, so a
            // ProgramSelectionHandler is rebuilt only when composer.k(fragment) reports a change
            // or the slot is empty.
            if (fragmentChanged || onProgramSelected == empty) {
                onProgramSelected = new ProgramSelectionHandler(fragment);
                composer.C(onProgramSelected);
            }
            Function1 onProgramSelectedFunction = (Function1) onProgramSelected;
            composer.B();
            LoyaltyPaymentKt.LoyaltyProgramDetails(clientConfig, tierProgress, onActionFunction,
                    onProgramSelectedFunction, currentViewModel, composer, 0);
        }
        return Unit.a;
    }

    public LoyaltyProgramContent(RegisterLoyaltyProgramFragment fragment) {
        this.fragment = fragment;
    }
}
