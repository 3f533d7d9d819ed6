package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.ui.theme.ThemedContent
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension.ExtendedBookingHistory

/**
 * The booking summary tabs' Extend page: the order's extensions and its original total, dated in the
 * time of the branch the arguments name (the pick-up branch for EXTEND, the drop-off branch for SWITCH).
 */
class BookingSummaryExtendedFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = BookingSummaryExtendedFragmentArgs.fromBundle(requireArguments())
        val order = args.order
        val branch = listOf(order.pickupBranch, order.dropOffBranch).firstOrNull { it.id == args.storeId }
        return ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent(false) {
                    ExtendedBookingHistory(order.bookingExtension?.extensionList.orEmpty(), order.originalBookingDetails, branch)
                }
            }
        }
    }
}
