/*
 * Builds the documents-info screen content for a fragment. It reads three values from the
 * fragment's view model, keeps one callback object per view-model action across passes, adds a
 * dismiss callback tied to the fragment, and passes all of them with two navigation flags to
 * DocumentsInfoContent. Each callback block follows one pattern: a new wrapper is created only
 * when the key comparison reports a change or composer.f() returns the empty marker, and otherwise
 * the earlier instance is reused. To add a callback, copy a whole block including its composer.I
 * and composer.B calls, and pass the result in the matching position of the final call.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import callback.ComposeCallback;

import com.solvofen.lumiapp.common.ui.UiResult;

import core.notifier.LogMessageSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DocumentsInfoContentLambda implements Function2 {
   public final DocumentsInfoFragment fragment;

   public DocumentsInfoContentLambda(DocumentsInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // If the low two bits of the changed value equal 2 and composer.r() returns true, only
      // composer.v() runs and nothing is read or drawn. For example, 6 gives 6 & 3 = 2 and takes
      // that path when composer.r() agrees, while 7 gives 3 and always builds the content.
      if((((Number)changedArg).intValue() & 3) == 2 && composer.r()) {
         composer.v();
      } else {
         DocumentsInfoFragment fragment = this.fragment;
         // The view model's tabUiState, driverResult and updateResult each go through
         // androidx.compose.runtime.a_2.c with the composer, and their current values are read
         // once for this pass.
         State uiStateState = androidx.compose.runtime.a_2.c(fragment.getViewModel().tabUiState, composer);
         State driverResultState = androidx.compose.runtime.a_2.c(fragment.getViewModel().driverResult, composer);
         State updateResultState = androidx.compose.runtime.a_2.c(fragment.getViewModel().updateResult, composer);
         DriverDocumentsInfoState uiState = (DriverDocumentsInfoState)uiStateState.getValue();
         UiResult driverResult = (UiResult)driverResultState.getValue();
         UiResult updateResult = (UiResult)updateResultState.getValue();
         DriverDocumentsInfoViewModel viewModel = fragment.getViewModel();
         composer.I(-603938101);
         // The key is the view model fetched just above. A different view-model instance makes
         // changed true and replaces the stored callback even when a value is present.
         boolean changed = composer.k(viewModel);
         Object remembered = composer.f();
         // marker the composer returns for a slot that holds no remembered value yet
         Object empty = Composer.Companion.a;
         if(changed || remembered == empty) {
            // Each wrapper captures the view model it was created with and keeps that instance
            // until the key changes.
            remembered = new DocumentsInfoFragment$onViewCreated$2$1$1$1$1(viewModel);
            composer.C(remembered);
         }

         // The returned object is cast on reuse as well, so any other type in that position would
         // throw ClassCastException.
         ComposeCallback confirmRef = (ComposeCallback)remembered;
         composer.B();
         viewModel = fragment.getViewModel();
         composer.I(-603935054);
         changed = composer.k(viewModel);
         remembered = composer.f();
         if(changed || remembered == empty) {
            remembered = new DocumentsInfoFragment$onViewCreated$2$1$1$2$1(viewModel);
            composer.C(remembered);
         }

         ComposeCallback cancelRef = (ComposeCallback)remembered;
         composer.B();
         viewModel = fragment.getViewModel();
         composer.I(-603932278);
         changed = composer.k(viewModel);
         remembered = composer.f();
         if(changed || remembered == empty) {
            remembered = new DocumentsInfoFragment$onViewCreated$2$1$1$3$1(viewModel);
            composer.C(remembered);
         }

         ComposeCallback dateChangeRef = (ComposeCallback)remembered;
         composer.B();
         viewModel = fragment.getViewModel();
         composer.I(-603929726);
         changed = composer.k(viewModel);
         remembered = composer.f();
         if(changed || remembered == empty) {
            remembered = new DocumentsInfoFragment$onViewCreated$2$1$1$4$1(viewModel);
            composer.C(remembered);
         }

         ComposeCallback promoChangeRef = (ComposeCallback)remembered;
         composer.B();
         viewModel = fragment.getViewModel();
         composer.I(-603927354);
         changed = composer.k(viewModel);
         remembered = composer.f();
         if(changed || remembered == empty) {
            remembered = new DocumentsInfoFragment$onViewCreated$2$1$1$5$1(viewModel);
            composer.C(remembered);
         }

         ComposeCallback retryRef = (ComposeCallback)remembered;
         composer.B();
         viewModel = fragment.getViewModel();
         composer.I(-603924992);
         changed = composer.k(viewModel);
         remembered = composer.f();
         if(changed || remembered == empty) {
            remembered = new DocumentsInfoFragment$onViewCreated$2$1$1$6$1(viewModel);
            composer.C(remembered);
         }

         ComposeCallback extraChangeRef = (ComposeCallback)remembered;
         composer.B();
         viewModel = fragment.getViewModel();
         composer.I(-603922618);
         changed = composer.k(viewModel);
         remembered = composer.f();
         if(changed || remembered == empty) {
            remembered = new DocumentsInfoFragment$onViewCreated$2$1$1$7$1(viewModel);
            composer.C(remembered);
         }

         ComposeCallback insuranceChangeRef = (ComposeCallback)remembered;
         composer.B();
         viewModel = fragment.getViewModel();
         composer.I(-603919891);
         changed = composer.k(viewModel);
         remembered = composer.f();
         if(changed || remembered == empty) {
            remembered = new DocumentsInfoFragment$onViewCreated$2$1$1$8$1(viewModel);
            composer.C(remembered);
         }

         ComposeCallback submitRef = (ComposeCallback)remembered;
         composer.B();
         viewModel = fragment.getViewModel();
         composer.I(-603917434);
         changed = composer.k(viewModel);
         remembered = composer.f();
         if(changed || remembered == empty) {
            remembered = new DocumentsInfoFragment$onViewCreated$2$1$1$9$1(viewModel);
            composer.C(remembered);
         }

         ComposeCallback openPaymentRef = (ComposeCallback)remembered;
         composer.B();
         viewModel = fragment.getViewModel();
         composer.I(-603914939);
         changed = composer.k(viewModel);
         remembered = composer.f();
         if(changed || remembered == empty) {
            remembered = new DocumentsInfoFragment$onViewCreated$2$1$1$10$1(viewModel);
            composer.C(remembered);
         }

         // The tenth wrapper becomes the country-change callback while the ninth fills the
         // open-payment position. The variable names, not the numbers in the class names, show
         // where each one goes.
         ComposeCallback countryChangeRef = (ComposeCallback)remembered;
         composer.B();
         // The two navigation flags fill the boolean positions that CarBookingScreenLambda names
         // isLoading and isEnabled.
         boolean allowPickup = fragment.getNavArgs().allowPickup;
         boolean allowExtend = fragment.getNavArgs().allowExtend;
         // Each wrapper must implement the function interface it is cast to here, or the cast
         // throws ClassCastException.
         Function0 onConfirm = (Function0)confirmRef;
         Function0 onCancel = (Function0)cancelRef;
         Function1 onCountryChange = (Function1)countryChangeRef;
         Function1 onDateChange = (Function1)dateChangeRef;
         Function1 onPromoChange = (Function1)promoChangeRef;
         Function0 onRetry = (Function0)retryRef;
         Function1 onExtraChange = (Function1)extraChangeRef;
         Function1 onInsuranceChange = (Function1)insuranceChangeRef;
         Function0 onSubmit = (Function0)submitRef;
         composer.I(-603908702);
         // The dismiss callback is keyed on the fragment rather than the view model. It is rebuilt
         // only for a different fragment instance or when the empty marker comes back.
         boolean fragmentChanged = composer.k(fragment);
         Object dismissAction = composer.f();
         if(fragmentChanged || dismissAction == empty) {
            dismissAction = new LogMessageSupplier(fragment, 14);
            composer.C(dismissAction);
         }

         Function0 onDismiss = (Function0)dismissAction;
         composer.B();
         // The two trailing zeros are passed as the changed and default flags, so this caller sets
         // no bits for DocumentsInfoContent.
         DocumentsInfoFormKt.DocumentsInfoContent(uiState, driverResult, updateResult, onConfirm, onCancel, onCountryChange, onDateChange, onPromoChange, onRetry, onExtraChange, onInsuranceChange, onSubmit, allowPickup, allowExtend, onDismiss, (Function0)openPaymentRef, composer, 0, 0);
      }

      return Unit.INSTANCE;
   }
}
