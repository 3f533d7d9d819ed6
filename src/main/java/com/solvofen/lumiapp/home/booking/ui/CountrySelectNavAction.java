/*
 * Navigation directions that carry an initial country code and a selection type as two int
 * arguments. getArguments packs both into a new Bundle for the destination, and equals and
 * hashCode compare by both values, so two actions built from the same pair count as equal.
 */
package com.solvofen.lumiapp.home.booking.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

import strings.TrailingTextAppender;

public final class CountrySelectNavAction implements NavDirections {
   public final int initialCountryCode;
   public final int selectionType;

   /**
    * The country code comes first and the selection type second.
    */
   public CountrySelectNavAction(int initialCountryCode, int selectionType) {
      this.initialCountryCode = initialCountryCode;
      this.selectionType = selectionType;
   }

   @Override
   public final int getActionId() {
      return 2131361890;
   }

   @Override
   @NotNull
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The keys "selectionType" and "initialCountryCode" must match what the receiving side
      // reads, and each call builds a fresh Bundle.
      bundle.putInt("selectionType", this.selectionType);
      bundle.putInt("initialCountryCode", this.initialCountryCode);
      return bundle;
   }

   @Override
   @NotNull
   public final String toString() {
      StringBuilder builder = new StringBuilder("ActionDocumentsInfoFragmentToCountrySelectFragment(initialCountryCode=").append(this.initialCountryCode).append(", selectionType=");
      // The builder, the selection type and the closing ")" go to TrailingTextAppender, and its
      // result is returned as the whole text.
      return TrailingTextAppender.appendWithTrailing(this.selectionType, ")", builder);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof CountrySelectNavAction)) {
         return false;
      }
      CountrySelectNavAction action = (CountrySelectNavAction)other;
      int initialCountryCode = action.initialCountryCode;
      if(this.initialCountryCode != initialCountryCode) {
         return false;
      }
      return this.selectionType == action.selectionType;
   }

   @Override
   public final int hashCode() {
      // Example: country code 5 and selection type 2 give 5 * 31 + 2 = 157.
      return this.initialCountryCode * 31 + this.selectionType;
   }
}
