/*
 * Restart lambda for ExtensionSummaryContent. It captures a content lambda, the selection and
 * button states, the summary, five callbacks, a loading flag and two changed-flag words. Each
 * invoke repeats that call with the given composer.
 */
package com.solvofen.lumiapp.home.extension.summary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.y0_2;

import app.payment.SelectionState;

import com.solvofen.lumiapp.home.booking.ui.payment.ButtonState;

import state.ExtensionSummaryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExtensionSummaryScreenFullLambda implements Function2 {
    public final ComposableLambdaImpl content;
    public final SelectionState uiState;
    public final ButtonState paymentMethod;
    public final ExtensionSummaryState summary;
    public final Function0 onBack;
    public final Function1 onPaymentSelected;
    public final Function1 onCouponChanged;
    public final Function0 onConfirm;
    public final Function0 onEdit;
    public final boolean isLoading;
    public final Function0 onRetry;
    /**
     * There are two flag words because the callee takes two; both are recorded from the first
     * call.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ExtensionSummaryScreenFullLambda(ComposableLambdaImpl content, SelectionState uiState, ButtonState paymentMethod, ExtensionSummaryState summary, Function0 onBack, Function1 onPaymentSelected, Function1 onCouponChanged, Function0 onConfirm, Function0 onEdit, boolean isLoading, Function0 onRetry, int changedFlags, int changedFlags2) {
        this.content = content;
        this.uiState = uiState;
        this.paymentMethod = paymentMethod;
        this.summary = summary;
        this.onBack = onBack;
        this.onPaymentSelected = onPaymentSelected;
        this.onCouponChanged = onCouponChanged;
        this.onConfirm = onConfirm;
        this.onEdit = onEdit;
        this.isLoading = isLoading;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the fields, not the second argument; only the first word gets bit 0
        // (e.g. 8 becomes 9) before y0_2.b, and the second goes through y0_2.b as captured.
        int i = y0_2.b(this.changedFlags | 1);
        int updatedFlags2 = y0_2.b(this.changedFlags2);
        // The three Function0 and two Function1 callbacks must sit in ExtensionSummaryContent's
        // parameter order; swapping two of the same kind would still compile.
        ExtensionSummaryScreenKt.ExtensionSummaryContent(this.content, this.uiState, this.paymentMethod, this.summary, this.onBack, this.onPaymentSelected, this.onCouponChanged, this.onConfirm, this.onEdit, this.isLoading, this.onRetry, composer, i, updatedFlags2);
        return Unit.INSTANCE;
    }
}
