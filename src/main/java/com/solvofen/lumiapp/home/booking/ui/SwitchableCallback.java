/*
 * Runs the wrapped Function0 and returns Unit. The kind 0 branch and the default branch do the
 * same thing, so the stored kind has no effect on the result.
 */
package com.solvofen.lumiapp.home.booking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableCallback implements Function0 {
   public final int kind;
   public final Function0 action;

   public SwitchableCallback(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         this.action.invoke();
         return Unit.INSTANCE;
      }
      default: {
         this.action.invoke();
         return Unit.INSTANCE;
      }
      }
   }
}
