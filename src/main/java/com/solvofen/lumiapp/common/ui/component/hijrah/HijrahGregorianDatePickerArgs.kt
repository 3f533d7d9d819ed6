/*
 * Carries the date picker's navigation arguments and rebuilds them from a Bundle. Keys that are
 * absent fall back to the constructor defaults: isDob is true and expiryType is LICENSE, while
 * defaultSelection and order stay null.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.domain.model.SelectedDate
import java.io.Serializable

data class HijrahGregorianDatePickerArgs(
	val isDob: Boolean = true,
	val defaultSelection: SelectedDate? = null,
	val order: Order? = null,
	val expiryType: ExpiryType = ExpiryType.LICENSE,
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): HijrahGregorianDatePickerArgs {
			// Sets the class loader so the app's Parcelable types can be unmarshalled from the
			// bundle.
			bundle.setClassLoader(HijrahGregorianDatePickerArgs::class.java.classLoader)
			val isDob: Boolean = if (bundle.containsKey("isDob")) {
				bundle.getBoolean("isDob")
			} else {
				true
			}
			val defaultSelection: SelectedDate?
			if (bundle.containsKey("defaultSelection")) {
				// A type that is neither Parcelable nor Serializable is rejected with
				// UnsupportedOperationException.
				if (Parcelable::class.java.isAssignableFrom(SelectedDate::class.java) ||
					Serializable::class.java.isAssignableFrom(SelectedDate::class.java)
				) {
					defaultSelection = bundle.get("defaultSelection") as SelectedDate?
				} else {
					throw UnsupportedOperationException(
						SelectedDate::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
					)
				}
			} else {
				defaultSelection = null
			}
			val order: Order?
			if (bundle.containsKey("order")) {
				if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
					Serializable::class.java.isAssignableFrom(Order::class.java)
				) {
					order = bundle.get("order") as Order?
				} else {
					throw UnsupportedOperationException(
						Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
					)
				}
			} else {
				order = null
			}
			val expiryType: ExpiryType?
			if (bundle.containsKey("expiryType")) {
				if (Parcelable::class.java.isAssignableFrom(ExpiryType::class.java) ||
					Serializable::class.java.isAssignableFrom(ExpiryType::class.java)
				) {
					// ExpiryType is an enum and so Serializable, which means this branch always
					// reads it.
					expiryType = bundle.get("expiryType") as ExpiryType?
				} else {
					throw UnsupportedOperationException(
						ExpiryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
					)
				}
				// A key that is present with a null value is an error here, unlike
				// defaultSelection and order, which accept null.
				if (expiryType == null) {
					throw IllegalArgumentException(
						"Argument \"expiryType\" is marked as non-null but was passed a null value."
					)
				}
			} else {
				expiryType = ExpiryType.LICENSE
			}
			return HijrahGregorianDatePickerArgs(isDob, defaultSelection, order, expiryType)
		}
	}
}
