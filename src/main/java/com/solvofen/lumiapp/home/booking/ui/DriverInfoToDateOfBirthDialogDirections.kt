/*
 * Builds the arguments for the action from the driver info screen to the date of birth dialog.
 * Every field has a default, so a call with no arguments opens the dialog for a date of birth with
 * no preselected date, no order and the LICENSE expiry type. arguments writes each object field by
 * the serialization interface its class implements. Unlike the booking confirmation directions,
 * there is no else branch, so an unsupported class silently leaves its key out instead of
 * throwing. equals and hashCode cover all four fields.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.component.hijrah.ExpiryType
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.domain.model.SelectedDate
import java.io.Serializable

public class DriverInfoToDateOfBirthDialogDirections(
  public val isDob: Boolean = true,
  public val defaultSelection: SelectedDate? = null,
  public val order: Order? = null,
  public val expiryType: ExpiryType = ExpiryType.LICENSE
) : NavDirections {
  /**
   * Stored once at construction rather than computed on each read. The value is the same either
   * way.
   */
  public override val actionId: Int = R.id.action_driverInfoFragment_to_dateOfBirthDialog

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("isDob", this.isDob)
    if (Parcelable::class.java.isAssignableFrom(SelectedDate::class.java)) {
      // A null defaultSelection is still written, so the key is present with a null value.
      result.putParcelable("defaultSelection", this.defaultSelection as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SelectedDate::class.java)) {
      result.putSerializable("defaultSelection", this.defaultSelection as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
      // A null order is stored under "order" the same way.
      result.putParcelable("order", this.order as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
      result.putSerializable("order", this.order as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(ExpiryType::class.java)) {
      // expiryType is non-nullable, so a value is always written when its class implements either
      // interface.
      result.putParcelable("expiryType", this.expiryType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ExpiryType::class.java)) {
      result.putSerializable("expiryType", this.expiryType as Serializable)
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The safe call makes a null other compare its null class against this one's, which is never
    // equal, so the result is false.
    if (javaClass != other?.javaClass) return false

    other as DriverInfoToDateOfBirthDialogDirections
    if (isDob != other.isDob) return false
    if (defaultSelection != other.defaultSelection) return false
    if (order != other.order) return false
    if (expiryType != other.expiryType) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = isDob.hashCode()
    result = 31 * result + (defaultSelection?.hashCode() ?: 0)
    result = 31 * result + (order?.hashCode() ?: 0)
    // With all defaults: 1231 for true, then two zero terms, giving 1231*29791 = 36672721 plus
    // LICENSE's hash.
    result = 31 * result + expiryType.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionDriverInfoFragmentToDateOfBirthDialog(isDob=$isDob," +
          " defaultSelection=$defaultSelection, order=$order, expiryType=$expiryType)"
}
