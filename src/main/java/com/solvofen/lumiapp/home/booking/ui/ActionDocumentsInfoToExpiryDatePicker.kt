/*
 * Describes the navigation from the documents info screen to the spinner date picker, with four
 * optional arguments. The defaults are isDob true, no preselected date, no order and the LICENSE
 * expiry type. Each read of arguments builds a fresh bundle: the flag is put directly, and the
 * other three are put after a run-time check of whether their class is Parcelable or Serializable.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.component.hijrah.ExpiryType
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.domain.model.SelectedDate
import java.io.Serializable

data class ActionDocumentsInfoToExpiryDatePicker(
  val isDob: Boolean = true,
  val defaultSelection: SelectedDate? = null,
  val order: Order? = null,
  val expiryType: ExpiryType = ExpiryType.LICENSE
) : NavDirections {
  override val actionId: Int = R.id.action_documentsInfoFragment_to_SpinnerDatePicker

  override val arguments: Bundle
    get() = Bundle().apply {
      putBoolean("isDob", isDob)
      when {
        // A null value is still put under its key, so the receiver sees the key present with null.
        // A type that is neither Parcelable nor Serializable is left out of the bundle with no
        // error, unlike the summary direction, which throws.
        Parcelable::class.java.isAssignableFrom(SelectedDate::class.java) -> {
          putParcelable("defaultSelection", defaultSelection as Parcelable?)
        }
        Serializable::class.java.isAssignableFrom(SelectedDate::class.java) -> {
          putSerializable("defaultSelection", defaultSelection as Serializable?)
        }
      }
      when {
        Parcelable::class.java.isAssignableFrom(Order::class.java) -> {
          putParcelable("order", order as Parcelable?)
        }
        Serializable::class.java.isAssignableFrom(Order::class.java) -> {
          putSerializable("order", order as Serializable?)
        }
      }
      when {
        Parcelable::class.java.isAssignableFrom(ExpiryType::class.java) -> {
          putParcelable("expiryType", expiryType as Parcelable?)
        }
        Serializable::class.java.isAssignableFrom(ExpiryType::class.java) -> {
          putSerializable("expiryType", expiryType as Serializable?)
        }
      }
    }

  override fun toString(): String =
    "ActionDocumentsInfoFragmentToExpiryDatePicker(isDob=$isDob, defaultSelection=$defaultSelection, order=$order, expiryType=$expiryType)"
}
