package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order

/**
 * From the booking summary to the extra-km policy screen, which reads the order under "order"
 * (ExtraKmPolicyFragmentArgs).
 */
data class ActionBookingSummaryToKmPolicy(val order: Order?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_bookingSummary_to_kmPolicy

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("order", order) }
}
