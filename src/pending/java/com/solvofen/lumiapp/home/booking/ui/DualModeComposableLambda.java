/*
 * Serves two composables from one class. The constructor taking a material scope and a
 * DriverDocumentsInfoState sets kind 0 and draws IdentityDetails. The one taking a
 * ComposableLambdaImpl and a SelectionState sets kind 1 and draws PaymentSelectionContent. The
 * fields are shared and loosely typed, so each field's meaning depends on kind and invoke casts
 * them back. In both modes the call receives its arguments in the same order as that constructor's
 * parameters.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionScreenKt;

import app.payment.PaymentOptionsState;
import app.payment.SelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualModeComposableLambda implements Function2 {
   /**
    * Only the constructors set this, to 0 or 1. invoke treats anything but 0 as the payment mode.
    */
   public final int $kind;
   public final Object arg1;
   public final Object uiState;
   public final Function0 arg4;
   public final Function1 arg2;
   public final Object arg3;
   public final Object arg5;
   public final Function0 arg6;
   public final Object arg7;
   public final int flags;

   public DualModeComposableLambda(androidx.compose.material.p_2 arg1, DriverDocumentsInfoState uiState, Function0 arg4, Function1 arg2, Function1 arg3, Function1 arg5, Function0 arg6, Function1 arg7, int flags) {
      this.$kind = 0;
      this.arg1 = arg1;
      this.uiState = uiState;
      this.arg4 = arg4;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg5 = arg5;
      this.arg6 = arg6;
      this.arg7 = arg7;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.$kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         // The stored flags with the lowest bit set, so 8 becomes 9.
         int changed = androidx.compose.runtime.y0_2.b(this.flags | 1);
         androidx.compose.material.p_2 scope = (androidx.compose.material.p_2)this.arg1;
         Function0 arg6 = this.arg6;
         Function1 arg7 = (Function1)this.arg7;
         // In this mode arg3, arg5 and arg7 are all one-argument callbacks, while arg4 and arg6
         // take no arguments.
         DocumentsInfoFormKt.IdentityDetails(scope, (DriverDocumentsInfoState)this.uiState, this.arg4, this.arg2, (Function1)this.arg3, (Function1)this.arg5, arg6, arg7, composer, changed);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int changed = androidx.compose.runtime.y0_2.b(this.flags | 1);
         ComposableLambdaImpl content = (ComposableLambdaImpl)this.arg1;
         // In this mode arg5 is a no-argument callback and arg7 is a Modifier, unlike in the
         // identity mode.
         Function0 arg5 = (Function0)this.arg5;
         Modifier modifier = (Modifier)this.arg7;
         PaymentSelectionScreenKt.PaymentSelectionContent(content, (SelectionState)this.uiState, (PaymentOptionsState)this.arg3, this.arg2, this.arg4, this.arg6, arg5, modifier, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }

   /**
    * To add an argument, give it a field and put it in the same position in this constructor and
    * in the matching call above.
    */
   public DualModeComposableLambda(ComposableLambdaImpl arg1, SelectionState uiState, PaymentOptionsState arg3, Function1 arg2, Function0 arg4, Function0 arg6, Function0 arg5, Modifier arg7, int flags) {
      this.$kind = 1;
      this.arg1 = arg1;
      this.uiState = uiState;
      this.arg3 = arg3;
      this.arg2 = arg2;
      this.arg4 = arg4;
      this.arg6 = arg6;
      this.arg5 = arg5;
      this.arg7 = arg7;
      this.flags = flags;
   }
}
