/*
 * Draws one of two form pieces with a Composer. Kind 0 calls DriverInfoNote and any other kind
 * calls InfoBanner, each with the stored flags after their lowest bit is set.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable implements Function2 {
   public final int kind;
   public final int flags;

   /**
    * The constructor takes flags first and kind second, the reverse of the field order.
    */
   public DelegatingComposable(int flags, int kind) {
      this.kind = kind;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch(kind) {
      case 0:
         DocumentsInfoFormKt.DriverInfoNote(composer, androidx.compose.runtime.y0_2.b(this.flags | 1));
         return Unit.INSTANCE;
      default:
         DocumentsInfoFormKt.InfoBanner(composer, androidx.compose.runtime.y0_2.b(this.flags | 1));
         return Unit.INSTANCE;
      }
   }
}
