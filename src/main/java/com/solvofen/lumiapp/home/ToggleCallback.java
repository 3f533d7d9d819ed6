package com.solvofen.lumiapp.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls callback with Boolean.TRUE, the answer its button stands for (ValueSetterAction passes the
 * FALSE one). Every kind passes the same value.
 */
public final class ToggleCallback implements Function0 {
   public final int kind;
   public final Function1 callback;

   public ToggleCallback(int kind, Function1 callback) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
