/*
 * Captures every argument of DocumentsInfoFormKt.DocumentsInfoContent, from the UI state and the
 * two results through the callbacks and the two boolean flags, and repeats the call when invoked
 * with a Composer. The incoming changed argument is only cast and dereferenced. The flags passed
 * on come from the stored $changed and $default fields instead.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;

import com.solvofen.lumiapp.common.ui.UiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarBookingScreenLambda implements Function2 {
   public final DriverDocumentsInfoState uiState;
   public final UiResult carResult;
   public final UiResult paymentResult;
   public final Function0 onConfirm;
   public final Function0 onCancel;
   public final Function1 onCountryChange;
   public final Function1 onDateChange;
   public final Function1 onPromoChange;
   public final Function0 onRetry;
   public final Function1 onExtraChange;
   public final Function1 onInsuranceChange;
   public final Function0 onSubmit;
   public final boolean isLoading;
   public final boolean isEnabled;
   public final Function0 onDismiss;
   public final Function0 onOpenPayment;
   public final int $changed;
   public final int $default;

   /**
    * Arguments are stored unchanged and forwarded in the order declared here, so this constructor
    * must stay in step with DocumentsInfoContent's parameter list.
    */
   public CarBookingScreenLambda(DriverDocumentsInfoState uiState, UiResult carResult, UiResult paymentResult, Function0 onConfirm, Function0 onCancel, Function1 onCountryChange, Function1 onDateChange, Function1 onPromoChange, Function0 onRetry, Function1 onExtraChange, Function1 onInsuranceChange, Function0 onSubmit, boolean isLoading, boolean isEnabled, Function0 onDismiss, Function0 onOpenPayment, int changed, int defaultFlags) {
      this.uiState = uiState;
      this.carResult = carResult;
      this.paymentResult = paymentResult;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.onCountryChange = onCountryChange;
      this.onDateChange = onDateChange;
      this.onPromoChange = onPromoChange;
      this.onRetry = onRetry;
      this.onExtraChange = onExtraChange;
      this.onInsuranceChange = onInsuranceChange;
      this.onSubmit = onSubmit;
      this.isLoading = isLoading;
      this.isEnabled = isEnabled;
      this.onDismiss = onDismiss;
      this.onOpenPayment = onOpenPayment;
      this.$changed = changed;
      this.$default = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The lowest bit of the stored flags is forced on before they pass through y0_2.b. For
      // example, a stored 4 becomes 5 and a stored 1 stays 1.
      int changed = androidx.compose.runtime.y0_2.b(this.$changed | 1);
      // The default flags go through the same call without any bit added.
      int defaultFlags = androidx.compose.runtime.y0_2.b(this.$default);
      Function0 onDismiss = this.onDismiss;
      Function0 onOpenPayment = this.onOpenPayment;
      DocumentsInfoFormKt.DocumentsInfoContent(this.uiState, this.carResult, this.paymentResult, this.onConfirm, this.onCancel, this.onCountryChange, this.onDateChange, this.onPromoChange, this.onRetry, this.onExtraChange, this.onInsuranceChange, this.onSubmit, this.isLoading, this.isEnabled, onDismiss, onOpenPayment, composer, changed, defaultFlags);
      return Unit.INSTANCE;
   }
}
