/*
 * Repeats one of two composable calls from stored arguments. Kind 0, set by the constructor taking
 * a material scope, calls DocumentsInfoFormKt.LicenseDetails. Kind 1, set by the one taking a
 * CarGroupDetailed, calls ModelYearSelectionSheetKt.ModelYearCard. Both forward the show flag
 * first and the stored flags with the lowest bit set, and casts in invoke turn the shared Object
 * fields back into the types each call needs.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.data.models.CarGroupDetailed;
import com.solvofen.lumiapp.home.listing.ui.modelselection.ModelYearSelectionSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModelYearSheetLambda implements Function2 {
   public final int $kind;
   public final boolean show;
   public final Object arg1;
   public final Object arg3;
   public final Function0 arg4;
   public final Function1 arg2;
   public final Object arg5;
   public final int flags;

   public ModelYearSheetLambda(boolean show, androidx.compose.material.p_2 arg1, DriverDocumentsInfoState arg3, Function0 arg4, Function1 arg2, Function0 arg5, int flags) {
      this.$kind = 0;
      this.show = show;
      this.arg1 = arg1;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.arg2 = arg2;
      this.arg5 = arg5;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.$kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int changed = androidx.compose.runtime.y0_2.b(this.flags | 1);
         androidx.compose.material.p_2 scope = (androidx.compose.material.p_2)this.arg1;
         Function1 arg2 = this.arg2;
         Function0 arg5 = (Function0)this.arg5;
         // In this mode arg3 is the DriverDocumentsInfoState and arg5 is a no-argument callback.
         DocumentsInfoFormKt.LicenseDetails(this.show, scope, (DriverDocumentsInfoState)this.arg3, this.arg4, arg2, arg5, composer, changed);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int changed = androidx.compose.runtime.y0_2.b(this.flags | 1);
         // Here arg3 holds a two-argument function and arg5 a Modifier, and arg4 is passed after
         // the Modifier.
         ModelYearSelectionSheetKt.ModelYearCard(this.show, (CarGroupDetailed)this.arg1, this.arg2, (Function2)this.arg3, (Modifier)this.arg5, this.arg4, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }

   /**
    * The parameters follow ModelYearCard's argument order, so a new argument needs the same
    * position here and in the call.
    */
   public ModelYearSheetLambda(boolean show, CarGroupDetailed arg1, Function1 arg2, Function2 arg3, Modifier arg5, Function0 arg4, int flags) {
      this.$kind = 1;
      this.show = show;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg5 = arg5;
      this.arg4 = arg4;
      this.flags = flags;
   }
}
