/*
 * Screen for cancelling a booking: it hands the order from its navigation arguments to its view
 * model once, sets up the toolbar when the view exists, and reacts to a NavigateToCancelReason
 * event by moving to the reason screen. The order sent there comes from the event, while the
 * navigation source is forwarded unchanged from this screen's own arguments.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.setupToolbar
import app.databinding.BookingCancellationBinding2 as BookingCancellationBinding
import com.solvofen.lumiapp.home.booking.ui.NavToCancelReason as NavigateToCancelReason
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingCancellationFragment :
    BaseFragment<BookingCancellationBinding, BookingCancellationViewModel>() {

    private val args by navArgs<BookingCancellationFragmentArgs>()
    override val viewModel by viewModel<BookingCancellationViewModel>()


    override val layoutId: Int = R.layout.booking_cancellation_fragment

    /**
     * Returns true only for NavigateToCancelReason, after navigating; every other event returns
     * false and is not handled here.
     */
    override fun handleAction(action: UiEvent): Boolean {
        return when (action) {
            is NavigateToCancelReason -> {
                findNavController().navigate(
                    BookingCancellationToReasonAction(
                        order = action.order,
                        navigationSource = args.navigationSource
                    )
                )
                true
            }

            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds pricingState with the argument order only while it still holds null, so a view
        // model kept across recreation keeps its current value.
        viewModel.pricingState.compareAndSet(
            expect = null,
            update = args.order
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding!!.includedLayout.toolbar,
            getString(R.string.cancel_requests)
        )
    }


}
