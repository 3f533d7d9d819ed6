/*
 * Shows the booking cancellation screen. onCreate copies the navigation arguments' order and
 * fromConfirmation flag into the view model. onViewCreated titles the toolbar and hides its back
 * navigation when the screen was reached from confirmation. handleAction opens a support contact
 * on confirm, returns to the home graph on cancel and reports false for any other event.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showSupportContact
import com.solvofen.lumiapp.config.RemoteConfigsManager
import app.databinding.BookingCancellationBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingCancellationConfirmationFragment : BaseFragment<BookingCancellationBinding, BookingCancellationConfirmationViewModel>() {
    override val layoutId: Int = R.layout.booking_cancellation
    override val viewModel: BookingCancellationConfirmationViewModel by viewModel()
    private val config: RemoteConfigsManager by inject()
    private val args: BookingCancellationConfirmationFragmentArgs by navArgs()
    override fun handleAction(action: UiEvent): Boolean {
        when (action) {
            is BookingSheetEvent.ConfirmEvent -> {
                val activity = requireActivity()
                // values are read but not used
                config.captchaConfig
                config.captchaConfig
                activity.showSupportContact("booking@carhire.example")
            }
            is BookingSheetEvent.CancelEvent -> {
                // With inclusive set to false, this pops every destination above the home graph's
                // entry but keeps that entry, so the user lands back at home.
                findNavController().popBackStack(R.id.home_nav_graph, false)
            }

            else -> return false
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets its order and extension flag only here. The pricing flow stays null
        // until this assignment runs.
        viewModel.orderState.value = args.order
        viewModel.isBookingExtended = args.fromConfirmation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = (binding!! as BookingCancellationBinding).toolbar.toolbar
        setupToolbar(toolbar,
            getString(R.string.booking_cancellation_title), showNavigation = !args.fromConfirmation)
    }
}
