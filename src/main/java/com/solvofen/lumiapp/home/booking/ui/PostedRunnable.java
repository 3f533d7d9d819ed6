/*
 * Wraps a Function0. For kinds 0 through 5 it runs the function and returns Unit. Any other kind
 * does not run the function and instead returns text made from a fixed prefix and the function's
 * class.
 */
package com.solvofen.lumiapp.home.booking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostedRunnable implements Function0 {
   public final int kind;
   public final Function0 action;

   public PostedRunnable(int kind, Function0 action) {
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
      case 1: {
         this.action.invoke();
         return Unit.INSTANCE;
      }
      case 2: {
         this.action.invoke();
         return Unit.INSTANCE;
      }
      case 3: {
         this.action.invoke();
         return Unit.INSTANCE;
      }
      case 4: {
         this.action.invoke();
         return Unit.INSTANCE;
      }
      case 5: {
         this.action.invoke();
         return Unit.INSTANCE;
      }
      // Example: kind 6 never calls action and returns the prefix followed by String.valueOf of
      // the action's class.
      default:
         return "Core_Utils postOnMainThread() : " + String.valueOf(this.action.getClass());
      }
   }
}
