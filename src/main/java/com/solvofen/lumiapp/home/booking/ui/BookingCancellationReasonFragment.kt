/*
 * Lets the user pick a reason for cancelling a booking and routes the outcome. In onCreate the
 * order from the navigation arguments seeds the view model, and that order's id starts loading the
 * reasons; onViewCreated builds the list adapter and streams successful reason results into it
 * while the fragment is at least started. Confirm events return to the bookings list, dismiss
 * events open the confirmation screen, and a failed cancellation effect shows an alert dialog. The
 * adapter is created for each view and destroyed in onDestroyView.
 */
package com.solvofen.lumiapp.home.booking.ui

import ui.binding.LayoutAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showAlertDialog
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.attachAdapter
import com.solvofen.lumiapp.data.models.BookingCancelReason
import app.databinding.CancellationReasonBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingCancellationReasonFragment :
    BaseFragment<CancellationReasonBinding, BookingCancellationReasonViewModel>() {

    override val viewModel by viewModel<BookingCancellationReasonViewModel>()
    private val args by navArgs<BookingCancellationReasonFragmentArgs>()
    override val layoutId: Int = R.layout.cancellation_reason

    private lateinit var cancelReasonsAdapter: LayoutAdapter<BookingCancellationReasonViewModel, BookingCancelReason>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.orderState.compareAndSet(
            expect = null,
            update = args.order
        )
        viewModel.source = args.navigationSource
        // Both the order and its id must be non-null here; if either is null this throws before
        // any reasons are requested.
        val orderId = viewModel.orderState.value!!.id!!
        // Loading runs in onCreate, so it happens once per fragment instance rather than on every
        // view recreation.
        viewModel.loadCancelReasons(orderId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Relies on onViewCreated having assigned the lateinit adapter; a new adapter is built for
        // each new view.
        cancelReasonsAdapter.destroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            binding!!.toolbarInclude.toolbar,
            getString(R.string.cancellation_reason)
        )

        cancelReasonsAdapter = LayoutAdapter(
            viewModel = viewModel,
            layoutId = R.layout.item_cancel_reason
        )

        binding!!.reasonList.attachAdapter(cancelReasonsAdapter)

        lifecycleScope.launch {
            // Collection stops when the lifecycle falls below STARTED and restarts when it is
            // started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cancelReasons.collect {
                    // Only successful results reach the list; any other result leaves the current
                    // items untouched.
                    if (it is UiResult.Success) {
                        cancelReasonsAdapter.submitList(it.data)
                    }
                }
            }
        }
    }


    override fun handleAction(action: UiEvent): Boolean = when (action) {
        is BookingEvent.ConfirmEvent -> {
            // Pops back to the bookings screen and keeps it on the stack, because inclusive is
            // false.
            findNavController().popBackStack(
                R.id.mybookingsFragment,
                inclusive = false
            )
            true
        }

        is BookingEvent.DismissEvent -> {
            // Passes the order from this screen's navigation arguments, not the value held in
            // orderState.
            findNavController().navigate(
                BookingCancellationReasonToConfirmationAction(
                    order = args.order
                )
            )
            true
        }

        else -> false
    }

    override fun handleEffect(effect: ViewEffect): Boolean = when (effect) {

        is CancellationState.CancellationFailed -> {
            // Title, message and button text all come from string resources; true marks the effect
            // as handled.
            requireActivity().showAlertDialog(
                title = getString(R.string.booking_cancellation_failed_title),
                msg = getString(R.string.booking_cancellation_failed_desc),
                actionBtn = getString(R.string.button_ok)
            )
            true
        }

        else -> false

    }

}
