/*
 * Compose content for the failed-payment dialog that shows the failure content with the error
 * title and message from the fragment's args. The modifier starts from M_2.b on Modifier.a, adds a
 * background through androidx.compose.foundation.b_2.b using the medium AppShapes value read with
 * composer.w, then horizontal padding; the dismiss callback is a remembered action.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import androidx.compose.foundation.layout.M_2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.theme.AppShapes;
import app.theme.ThemeColorsLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.solvofen.lumiapp.designsystem.foundation.Dimens;

import app.payment.ui.PaymentFailureContentKt;

public final class PaymentFailedComposable implements Function2 {
    public final PaymentFailedDialogFragment fragment;
    public PaymentFailedComposable(PaymentFailedDialogFragment paymentFailedDialogFragment) {
        this.fragment = paymentFailedDialogFragment;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        if ((((Number) object2).intValue() & 3) == 2
                && composer.r()) {
            composer.v();
        } else {
            PaymentFailedDialogFragment paymentFailedDialogFragment = this.fragment;
            PaymentFailedDialogFragmentArgs titleArgs = (PaymentFailedDialogFragmentArgs) paymentFailedDialogFragment.args.getValue();
            PaymentFailedDialogFragmentArgs messageArgs = (PaymentFailedDialogFragmentArgs) paymentFailedDialogFragment.args.getValue();
            Modifier fillModifier = androidx.compose.foundation.b_2.b(M_2.b(Modifier.a, 1.0F), androidx.compose.ui.graphics.x_2.e, ((AppShapes) composer.w(ThemeColorsLocal.local)).medium);
            Modifier padding = PaddingKt.h(fillModifier, Dimens.horizontalPadding, 0.0f, 2);

            composer.I(-1025548941);
            boolean changed = composer.k(paymentFailedDialogFragment);
            Object remembered = composer.f();
            // A new mode-0 PaymentFailedDismissAction is created and handed to composer.C when
            // composer.k(fragment) is true or composer.f() returned Composer.Companion.a;
            // otherwise the object from composer.f() is reused.
            if (changed || remembered == Composer.Companion.a) {
                remembered = new PaymentFailedDismissAction(paymentFailedDialogFragment, 0);
                composer.C(remembered);
            }
            Function0 dismissAction = (Function0) remembered;
            composer.B();

            // Flags are 0; the dismiss action runs only if the failure content invokes it, and
            // then pops the back stack.
            PaymentFailureContentKt.PaymentFailureContent(titleArgs.errorTitle, messageArgs.errorMessage, padding, dismissAction, composer, 0);
        }
        return Unit.a;
    }
}
