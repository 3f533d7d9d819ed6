/*
 * Rebuilds the booking summary tabs screen's arguments from a Bundle, reading each key by name and
 * applying a default or an error for each argument. The order and loyaltySummary keys must be
 * present. promotionType falls back to 100 and isBookingExtended falls back to false.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary
import java.io.Serializable

data class BookingSummaryTabsFragmentArgs (val order: Order, val loyaltySummary: LoyaltyProgramSummary?, val promotionType: Int = 100, val isBookingExtended: Boolean = false) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): BookingSummaryTabsFragmentArgs {
			// Set before any get so the bundle can unmarshal Order and LoyaltyProgramSummary with
			// this class's loader.
			bundle.classLoader = BookingSummaryTabsFragmentArgs::class.java.classLoader
			val __order : Order?
			if (bundle.containsKey("order")) {
				if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
						Serializable::class.java.isAssignableFrom(Order::class.java)) {
					__order = bundle.get("order") as Order?
				} else {
					throw UnsupportedOperationException(Order::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__order == null) {
					throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
			}
			val __promotionType : Int
			if (bundle.containsKey("promotionType")) {
				__promotionType = bundle.getInt("promotionType")
			} else {
				__promotionType = 100
			}
			// The key must exist, but its value may be null; for example, a bundle holding only an
			// order and a null loyaltySummary yields (order, null, 100, false).
			val __loyaltySummary : LoyaltyProgramSummary?
			if (bundle.containsKey("loyaltySummary")) {
				if (Parcelable::class.java.isAssignableFrom(LoyaltyProgramSummary::class.java) ||
						Serializable::class.java.isAssignableFrom(LoyaltyProgramSummary::class.java)) {
					__loyaltySummary = bundle.get("loyaltySummary") as LoyaltyProgramSummary?
				} else {
					throw UnsupportedOperationException(LoyaltyProgramSummary::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"loyaltySummary\" is missing and does not have an android:defaultValue")
			}
			val __isBookingExtended : Boolean
			if (bundle.containsKey("isBookingExtended")) {
				__isBookingExtended = bundle.getBoolean("isBookingExtended")
			} else {
				__isBookingExtended = false
			}
			return BookingSummaryTabsFragmentArgs(__order, __loyaltySummary, __promotionType, __isBookingExtended)
		}
	}
}
