/*
 * Calls a captured Function1 with a fixed value chosen by kind. Kinds 0 and 1 pass Boolean.FALSE
 * and every other kind passes the ResendAction singleton, so a callback paired with kind 2 or
 * higher must accept a ResendAction rather than a Boolean.
 */
package com.solvofen.lumiapp.home.booking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueSetterAction implements Function0 {
   public final int kind;
   public final Function1 callback;

   public ValueSetterAction(int kind, Function1 callback) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         Boolean value = Boolean.FALSE;
         this.callback.invoke(value);
         return Unit.INSTANCE;
      }
      case 1: {
         Boolean value = Boolean.FALSE;
         this.callback.invoke(value);
         return Unit.INSTANCE;
      }
      default: {
         com.solvofen.lumiapp.home.partners.verify.VerificationAction.ResendAction action = com.solvofen.lumiapp.home.partners.verify.VerificationAction.ResendAction.INSTANCE;
         this.callback.invoke(action);
         return Unit.INSTANCE;
      }
      }
   }
}
