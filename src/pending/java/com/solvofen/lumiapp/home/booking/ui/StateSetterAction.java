/*
 * Writes a fixed value, chosen by kind, into a captured MutableState. Kind 0 stores
 * ReviewSteps.CancelReview, kind 1 stores false and every other kind stores true, so the state
 * paired with kind 0 must accept a ReviewSteps value rather than a Boolean.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.MutableState;

import com.solvofen.lumiapp.home.details.ui.CarDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
   public final int kind;
   public final MutableState state;

   public StateSetterAction(int kind, MutableState state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      MutableState state = this.state;
      switch(this.kind) {
      case 0:
         state.setValue(ReviewSteps.CancelReview);
         return Unit.INSTANCE;
      case 1: {
         androidx.compose.ui.graphics.W_2 overlay = CarDetailsScreenKt.overlayGraphic;
         state.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      }
      default:
         state.setValue(Boolean.TRUE);
         return Unit.INSTANCE;
      }
   }
}
