/*
 * Runs the driver information summary screen. On view creation it seeds the view model with the
 * order from the navigation arguments, loads the driver and renders DriverInfoSummaryContent in a
 * compose view. Actions from the view model come back through handleAction, which maps each one to
 * a navigation destination. Effects come through handleEffect, which shows the credit-card popup,
 * error dialogs or snackbars. The credit-card path takes two steps: the popup effect navigates to
 * the popup and registers a result listener, and an accepted result calls continueToPayment.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.network.ignoredCodes
import app.network.silentCodes
import androidx.compose.runtime.currentComposer
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.home.MainDestination
import com.solvofen.lumiapp.home.sendAction
import app.ui.theme.ThemedContent
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2 as UiResult
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showAlertDialog
import com.solvofen.lumiapp.common.exts.showFragmentError
import com.solvofen.lumiapp.common.exts.showSnackbar
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.config.RemoteConfigsManager
import app.databinding.ComposeSectionBindingBase as ComposeContainerBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DriverInfoSummaryFragment : BaseFragment<ComposeContainerBinding, DriverInfoSummaryViewModel>() {

    /**
     * Read only when the timeout dialog's button is tapped, to find the route to go back to.
     */
    val configLazy: Lazy<RemoteConfigsManager> = inject()

    override val layoutId: Int = R.layout.compose_section

    override val viewModel: DriverInfoSummaryViewModel by viewModel()

    /**
     * Supplies the order that onViewCreated places into the view model.
     */
    private val navArgsLazy = navArgs<DriverInfoSummaryFragmentArgs>()

    /**
     * Returns true when the event was consumed here; false lets the caller treat the event as
     * unhandled.
     */
    override fun handleAction(branchAction: UiEvent): Boolean {

        when (branchAction) {
            is NavigateToBookingSummery -> {
                navigate(
                    direction = ActionDriverInfoSummaryFragmentToBookingSummaryFragment(
                        branchAction.order,
                        100,
                        false
                    )
                )
                return true
            }

            is NavigatePaymentSelection -> {
                // The credit-card sheet answers before its removal runs, so the registration can
                // answer while the sheet is still the current destination: back to the summary,
                // whose action this is, first.
                findNavController().popBackStack(R.id.driverInfoSummaryFragment, false)
                navigate(direction = ToPaymentSelectionArgs(order = branchAction.order))
                return true
            }

            is WebUrlNav -> {
                // The title and URL come from WebUrlNav, built by the privacy and terms click
                // handlers.
                navigate(DriverInfoSummaryRedirectionAction(
                    startUrl = branchAction.url,
                    title = branchAction.title
                ))
                return true
            }

            is NavigateToDriverInfo -> {
                // This reads the order from the view model's orderFlow, not from the action; the
                // !! throws if no order is loaded.
                val order = viewModel.orderFlow.value!!
                navigate(FragmentPaymentSelectionBinding(order, true, false, null))
                return true
            }

            is NavigateToDriverDocumentsInfo -> {
                // Goes to the documents screen with the current order and driver.
                confirmBooking()
                return true
            }
        }
        return false
    }

    /**
     * Both !! throw if the order or driver details have not been loaded yet, so this must run only
     * after loadDriver has produced a driver.
     */
    fun confirmBooking() {
        val order = viewModel.orderFlow.value!!
        val driver = viewModel.driverDetails.value!!
        navigate(
            direction = DocumentsInfoNavAction(
                order = order,
                driver = driver,
                editMode = false,
                isRegistrationFlow = false
            )
        )
    }

    /**
     * Error and Message effects are consumed and return true; any other effect is passed to the
     * base class and reported as unhandled.
     */
    override fun handleEffect(effect: ViewEffect): Boolean {
        when (effect) {
            is ShowCreditCardRequiredPopupAction -> {
                navigate(direction = ActionOnlyNavDirections(R.id.ActionOnlyCreditCardPopup))
                // The listener is registered each time the popup is shown; a later registration
                // for the same key replaces the earlier one.
                setupListeners()
                return true
            }

            is UiResult.Error -> {
                if (effect.throwable is ServerError) {
                    val code = effect.throwable.code
                    // The order of checks matters: a code found in ignoredCodes never reaches the
                    // silentCodes branch.
                    if (ignoredCodes.contains(code)) {
                        // An existing booking or open agreement blocks this booking; show its number
                        val errorDetail = effect.throwable.errorDetails?.firstOrNull()?.getReason()
                        // The reason comes from the first error detail only. An unknown or missing
                        // reason falls back to the booking-number message.
                        val message: String =
                            when (errorDetail) {
                                "BOOKING_EXISTS" -> {
                                    val fieldValue =
                                        effect.throwable.errorDetails?.firstOrNull()?.getFields()?.get("BOOKING_NO")
                                    getString(
                                        R.string.error_store_booking_dialog_message,
                                        fieldValue
                                    )
                                }

                                "OPEN_AGREEMENT_EXISTS" -> {
                                    val fieldValue =
                                        effect.throwable.errorDetails?.firstOrNull()?.getFields()?.get("AGREEMENT_NO")
                                    getString(
                                        R.string.error_store_open_room_dialog_message,
                                        fieldValue
                                    )
                                }

                                else -> {
                                    val fieldValue =
                                        effect.throwable.errorDetails?.firstOrNull()?.getFields()?.get("BOOKING_NO")
                                    getString(
                                        R.string.error_store_booking_dialog_message,
                                        fieldValue
                                    )
                                }
                            }

                        // The cast throws if the host activity is not HomeActivity.
                        requireActivity().showAlertDialog(
                            title = getString(R.string.error_store_booking_dialog_title),
                            msg = message,
                            actionBtn = getString(R.string.ok),
                            onClick = {
                                (requireActivity() as HomeActivity).callCustomerServiceToBookAnotherDriver()
                            },
                            negativeBtn = getString(R.string.contact_customer_service)
                        )
                    } else if (silentCodes.contains(code)) {
                        // A silent code shows a timeout dialog whose button sends the app back to
                        // the start destination from remote config.
                        requireActivity().showAlertDialog(
                            title = getString(R.string.booking_creation_timeout_title),
                            msg = getString(R.string.booking_creation_timeout_subtitle),
                            actionBtn = getString(R.string.booking_creation_timeout_button),
                            onClick = {
                                sendAction(MainDestination.BackToDestination(routeName = configLazy.value.navigationStartDestination.value))
                            }
                        )
                    } else {
                        // Server errors with any other code get the generic error display, as do
                        // non-server errors below.
                        showFragmentError(effect.throwable)
                    }
                } else {
                    showFragmentError(effect.throwable)
                }
            }

            is UiResult.Message -> {
                showSnackbar(effect.message)
            }

            else -> {
                // The base class still handles the effect, but false tells the caller this
                // fragment did not.
                super.handleEffect(effect)
                return false
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // compareAndSet writes the navigation order only while the state is still null, so an
            // order the view model already holds survives the view being recreated.
            orderState.compareAndSet(null, navArgsLazy.value.order)
            loadDriver()
        }
        setupToolbar(binding!!.headerBinding.toolbar, getString(R.string.driver_information), true)
        binding!!.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is torn down
            // with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent(false) {
                    DriverInfoSummaryContent(
                        this@DriverInfoSummaryFragment
                    ).invoke(currentComposer, 0)
                }
            }
        }
    }

    private fun setupListeners() {
        // Only a true is_accepted result continues to payment; a missing flag defaults to false,
        // and then nothing happens. This call skips the card check in ContinueClick.
        setFragmentResultListener("credit_card_confirmation_key") { _, bundle ->
            if (bundle.getBoolean(
                    "is_accepted",
                    false
                )
            ) viewModel.continueToPayment()
        }
    }
}
