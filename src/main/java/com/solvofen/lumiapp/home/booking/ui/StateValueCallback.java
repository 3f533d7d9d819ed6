/*
 * When invoked, reads the current value of the captured MutableState, casts it to String and
 * passes it to onValue, so the callback sees the value at call time rather than at construction.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueCallback implements Function0 {
   public final Function1 onValue;
   public final MutableState state;

   public StateValueCallback(MutableState state, Function1 onValue) {
      this.onValue = onValue;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      String value = (String)this.state.getValue();
      this.onValue.invoke(value);
      return Unit.INSTANCE;
   }
}
