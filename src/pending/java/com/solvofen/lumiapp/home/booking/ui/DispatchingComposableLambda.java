/*
 * Holds two untyped arguments plus flags and, when invoked, picks one of five composables by kind
 * and casts the arguments to the types that composable takes. If the stored argument types don't
 * match the kind, a ClassCastException is thrown at draw time. Every branch sets the lowest bit of
 * the stored flags, and the incoming changed integer is only dereferenced.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.data.models.LicenseStatus;
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingScreenKt;
import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel;
import com.solvofen.lumiapp.home.listing.ui.modelselection.ModelYearSelectionSheetKt;
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchingComposableLambda implements Function2 {
   public final int $kind;
   public final Object arg1;
   public final Object arg2;
   public final int flags;

   /**
    * The parameter order is arg1, flags, kind, arg2, which differs from the field order.
    */
   public DispatchingComposableLambda(Object arg1, int flags, int kind, Object arg2) {
      this.$kind = kind;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.$kind;
      Composer composer = (Composer)composerArg;
      Integer changed = (Integer)changedArg;
      switch(kind) {
      case 0: {
         changed.getClass();
         int updatedFlags = androidx.compose.runtime.y0_2.b(this.flags | 1);
         BookingUiComponents.LicenseStatusBadge((LicenseStatus)this.arg1, (Modifier)this.arg2, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      case 1: {
         changed.intValue();
         int updatedFlags = androidx.compose.runtime.y0_2.b(this.flags | 1);
         // Here arg1 is the Function1 and arg2 the Function0, and the flags come first in the
         // ShowReviewSteps call rather than next to the composer.
         Function1 onSelect = (Function1)this.arg1;
         ReviewDialogs.ShowReviewSteps(updatedFlags, composer, (Function0)this.arg2, onSelect);
         return Unit.INSTANCE;
      }
      case 2: {
         changed.intValue();
         int updatedFlags = androidx.compose.runtime.y0_2.b(this.flags | 1);
         // Kind 2 expects a String label in arg1 and a Modifier in arg2.
         ExtendBookingScreenKt.SectionLabel((String)this.arg1, (Modifier)this.arg2, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      case 3: {
         changed.intValue();
         int updatedFlags = androidx.compose.runtime.y0_2.b(this.flags | 1);
         ModelYearSelectionSheetKt.ModelYearSheet((CarListingViewModel)this.arg1, (Function0)this.arg2, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // Any kind above 3 lands here, so arg1 and arg2 must both be strings.
      default: {
         changed.intValue();
         int updatedFlags = androidx.compose.runtime.y0_2.b(this.flags | 1);
         MyBookingComponentsKt.PlateNumber((String)this.arg1, (String)this.arg2, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
