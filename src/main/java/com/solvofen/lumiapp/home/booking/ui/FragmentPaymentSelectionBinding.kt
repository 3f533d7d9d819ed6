package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order

/** From the driver summary back to the checkout's driver info, with the arguments its [DriverInfoFragmentArgs] reads. */
data class FragmentPaymentSelectionBinding(
    val order: Order?,
    val editMode: Boolean,
    val isRegistrationFlow: Boolean,
    val requestCode: String?
) : NavDirections {
    override val actionId: Int get() = R.id.driverInfoFragment

    override val arguments: Bundle get() = Bundle().apply {
        putParcelable("order", order)
        putBoolean("editMode", editMode)
        putBoolean("isRegistrationFlow", isRegistrationFlow)
        putString("requestCode", requestCode)
    }
}
