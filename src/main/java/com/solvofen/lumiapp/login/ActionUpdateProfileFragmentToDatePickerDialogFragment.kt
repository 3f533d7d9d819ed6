/*
 * Packs the arguments for the date-picker navigation action into a Bundle under fixed keys. Each
 * property is added only if its declared type implements Parcelable or Serializable, which is
 * checked by reflection on every read of arguments. A type that implements neither is left out of
 * the bundle without any error. isDob and expiryType always carry values because they have
 * defaults, while defaultSelection and order are stored as null when unset.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.component.hijrah.ExpiryType
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.domain.model.SelectedDate
import java.io.Serializable

/**
 * Represents an action definition to navigate from `UpdateProfileFragment`
 * to `DatePickerDialogFragment`, optionally passing arguments such as order details,
 * expiry type, or selected date.
 *
 * This class implements the `NavDirections` API.
 */
data class ActionUpdateProfileFragmentToDatePickerDialogFragment(
    val isDob: Boolean = true,
    val defaultSelection: SelectedDate? = null,
    val order: Order? = null,
    val expiryType: ExpiryType = ExpiryType.LICENSE,
) : NavDirections {
    /**
     * Ties these directions to the matching action in the navigation graph, so navigate() resolves
     * the destination from this id.
     */
    override val actionId: Int = R.id.action_update_profile_fragment_to_date_picker_dialog_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isDob", this.isDob)
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(SelectedDate::class.java)) {
                result.putParcelable("defaultSelection", this.defaultSelection as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SelectedDate::class.java)) {
                result.putSerializable("defaultSelection",
                        this.defaultSelection as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                result.putParcelable("order", this.order as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
                result.putSerializable("order", this.order as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(ExpiryType::class.java)) {
                // The cast has no null branch because expiryType is non-null and defaults to
                // LICENSE.
                result.putParcelable("expiryType", this.expiryType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ExpiryType::class.java)) {
                result.putSerializable("expiryType", this.expiryType as Serializable)
            }
            return result
        }
}
