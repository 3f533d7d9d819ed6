/*
 * Hosts the My Bookings screen, which is a Compose listing inside a data-bound layout, backed by a
 * MyBookingViewModel shared across the bookings_graph navigation graph. The listing's callbacks
 * are small function objects that send MyBookingNavAction events through the view model.
 * handleAction turns each event into a NavController navigation, a deep link or an external map or
 * browser launch, and handleEffect answers one-off view effects with snackbars. Lifecycle
 * callbacks drive the session tracker: excluded keys are set on start, the tracker is initialised
 * and foregrounded on every resume, and its state is cleared on stop.
 */
package com.solvofen.lumiapp.home.mybooking

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.databinding.MyBookingBaseBinding
import app.session.InAppReviewConstants
import app.session.SessionHandler
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showSnackbar
import com.solvofen.lumiapp.common.utils.buildUri
import com.solvofen.lumiapp.common.utils.openBrowser
import com.solvofen.lumiapp.common.utils.openDirection
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryDirections
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyBookingFragment : BaseFragment<MyBookingBaseBinding, MyBookingViewModel>() {
    // The view model is shared through the navigation graph's back stack entry
    private val viewModelLazy: Lazy<MyBookingViewModel> =
        viewModel<MyBookingViewModel>(ownerProducer = { findNavController().getBackStackEntry(R.id.bookings_graph) })
    /**
     * Resolved from Koin when the fragment is constructed, so a missing SessionHandler definition
     * fails at creation rather than on first use.
     */
    private val sessionTracker: SessionHandler = get()
    override val layoutId = R.layout.my_booking_base
    /**
     * The first read resolves the bookings_graph back stack entry, so it needs the fragment to be
     * hosted by a NavController with that graph on its back stack; getBackStackEntry throws
     * otherwise.
     */
    override val viewModel: MyBookingViewModel
        get() = viewModelLazy.value

    /**
     * The view model is scoped to the bookings_graph graph, so setup can run again on an existing
     * instance when this fragment is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setup()
    }

    /**
     * Runs on every resume, so the tracker is initialised again each time the screen returns to
     * the foreground; if the fragment has no context, both calls are skipped.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            sessionTracker.initialise(it)
            sessionTracker.onForeground(it)
        }
    }

    /**
     * onStart precedes onResume, so the excluded question keys are already set when the tracker is
     * initialised and foregrounded.
     */
    override fun onStart() {
        super.onStart()
        sessionTracker.setExcludedKeys(InAppReviewConstants.QUESTION_KEYS)
    }

    /**
     * Pairs with onStart: tracker state is cleared each time the fragment stops and rebuilt on the
     * next start and resume.
     */
    override fun onStop() {
        super.onStop()
        sessionTracker.clearState()
    }

    /**
     * The defaults are dimension resource ids (16dp vertical, 8dp horizontal), not pixel values.
     * Each callback is a separate function object bound to the same view model, so taps reach the
     * view model and not the fragment.
     */
    @Composable
    private fun setupListing(
        vertical: Int? = R.dimen.dimen_16dp,
        horizontal: Int? = R.dimen.dimen_8dp,
    ) {
        // collectAsStateWithLifecycle only collects item while the lifecycle is at least STARTED,
        // and each new value recomposes the listing with the current order.
        BookingContent(
            vm = viewModel,
            order = viewModel.item.collectAsStateWithLifecycle().value,
            vertical = vertical,
            horizontal = horizontal,
            onSearchClick = SetupListingSearchRef(viewModel),
            onConfirmationClick = SetupListingConfirmationRef(viewModel),
            onExtendBookingClick = SetupListingExtendRef(viewModel),
            onGetHelpClick = SetupListingHelpRef(viewModel),
            onAddDocumentsClick = SetupListingDocumentsRef(viewModel),
            onDirectionClick = SetupListingDirectionRef(viewModel),
            onRateExperienceClick = SetupListingRateRef(viewModel),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding!! relies on BaseFragment having inflated the binding by this point; a null
        // binding throws here.
        setupToolbar(
            binding!!.includeSignin.toolbar,
            getString(R.string.my_bookings)
        )
        with(binding!!.composeView) {
            // The composition is tied to the view's lifecycle rather than the fragment's, so it is
            // disposed when the view is destroyed, for example on the back stack, and rebuilt with
            // the next view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { setupListing() }
        }
    }

    /**
     * Returns true for every event handled below; any other UiEvent falls through to else and
     * returns false, leaving it unhandled here.
     */
    override fun handleAction(action: UiEvent): Boolean {
        when (action) {
            MyBookingNavAction.NavToSupport -> findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_nav_to_support)
            )
            MyBookingNavAction.NavToHelp -> findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_nav_to_get_help)
            )
            is MyBookingNavAction.NavToFeedback -> findNavController().navigate(
                FeedbackSheetArgs(
                    action.order
                )
            )

            is MyBookingNavAction.NavToConfirmation -> findNavController().navigate(
                BookingConfirmationArgs(
                    action.refNo,
                    action.navigationSource
                )
            )

            is MyBookingNavAction.NavToDocumentsInfo -> {
                // Builds a deep link from the documents_info string resource with editMode set to
                // "true" and isRegistrationFlow set to "false", using Boolean.toString, and
                // navigates to it.
                val name = getString(R.string.documents_info)
                val uriString = name.buildUri(
                    mapOf(
                        "editMode" to true.toString(),
                        "isRegistrationFlow" to false.toString()
                    )
                )
                findNavController().navigate(uriString)
            }

            is MyBookingNavAction.NavToOrderStatus -> findNavController().navigate(
                GetHelpSheetArgs(
                    action.bookingId,
                    action.orderLocalStatus
                )
            )

            is MyBookingNavAction.NavToDirections -> {
                // GmbProfileDirections opens the profile link in a browser, while
                // LatLongDirections opens directions to the coordinates with the action's label.
                // In both cases the trailing lambda shows the no_map_app snackbar, and nothing
                // runs when the fragment has no context.
                when (action.directions) {
                    is BookingSummaryDirections.GmbProfileDirections -> {
                        context?.let { ct ->
                            ct.openBrowser(Uri.parse(action.directions.gmbProfile)) {
                                showSnackbar(getString(R.string.no_map_app))
                            }
                        }
                    }

                    is BookingSummaryDirections.LatLongDirections -> {
                        context?.let { ct ->
                            ct.openDirection(
                                action.directions.latitude,
                                action.directions.longitude,
                                action.label
                            ) {
                                showSnackbar(getString(R.string.no_map_app))
                            }
                        }
                    }
                }
            }

            is MyBookingNavAction.NavToExtendBooking -> {
                // Reuses the booking confirmation deep link for extending a booking. A null
                // referenceNo becomes an empty string, and navigationSource is fixed to
                // "MyBookings".
                val uri = getString(R.string.booking_confirmation)
                    .buildUri(
                        mapOf(
                            "referenceNo" to action.order.referenceNo.orEmpty(),
                            "navigationSource" to "MyBookings"
                        )
                    )
                findNavController().navigate(uri)
            }

            else -> return false
        }
        // Reached only by the matched branches, because else returns false first.
        return true
    }

    /**
     * FeedbackSubmitted shows a thank-you snackbar and then reaches the final return false. Only
     * the NavigateMyBookingPage.instance branch returns true.
     */
    override fun handleEffect(effect: ViewEffect): Boolean {
        when (effect) {
            is FeedbackSubmitted -> showSnackbar(getString(R.string.thank_you_for_your_feedback))
            NavigateMyBookingPage.instance -> {
                showSnackbar(getString(2132017962, ""))
                return true
            }
        }
        return false
    }

}
