package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import app.network.ServerErrorCodes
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
import app.databinding.ComposeContainerBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the Compose screen in compose_container and turns view-model actions into navigation and
 * view-model effects into dialogs, snackbars or the credit card popup.
 */
class DriverInfoSummaryFragment : BaseFragment<ComposeContainerBinding, DriverInfoSummaryViewModel>() {

    private val configLazy: Lazy<RemoteConfigsManager> = inject()

    override val layoutId: Int = R.layout.compose_container

    override val viewModel: DriverInfoSummaryViewModel by viewModel()

    private val navArgsLazy = navArgs<DriverInfoSummaryFragmentArgs>()

    /**
     * Returns true when the event was consumed here. Any other event returns false so it is not
     * treated as handled.
     */
    override fun handleAction(branchAction: UiEvent): Boolean {

        when (branchAction) {
            is NavigateToBookingSummery -> {
                navigate(
                    directionsArgs = ActionDriverInfoSummaryFragmentToBookingSummaryFragment(
                        branchAction.data,
                        100,
                        false
                    )
                )
                return true
            }

            is NavigatePaymentSelection -> {
                navigate(directionsArgs = DriverInfoSummaryFragmentDirections.toPaymentSelectionArgs(order = branchAction.data))
                return true
            }

            is WebUrlNav -> {
                navigate(DriverInfoSummaryFragmentDirections.driverInfoSummaryRedirectionAction(
                    startUrl = branchAction.url,
                    title = branchAction.title
                ))
                return true
            }

            is NavigateToDriverInfo -> {
                // The `!!` throws if the view model holds no order yet.
                val order = viewModel.orderFlow.value!!
                navigate(FragmentPaymentSelectionBinding(order, true, false, null))
                return true
            }

            is NavigateToDriverDocumentsInfo -> {
                // Opens the documents screen through confirmBooking. No booking is created from
                // this fragment.
                confirmBooking()
                return true
            }
        }
        return false
    }

    /**
     * Requires both the order and the driver details to be loaded; either `!!` throws otherwise.
     * Opens documents info without edit mode and marks the driver summary as its origin.
     */
    private fun confirmBooking() {
        val order = viewModel.orderFlow.value!!
        val driver = viewModel.driverDetails.value!!
        navigate(
            directionsArgs = ActionGlobalToDocumentsInfoNavAction(
                order = order,
                driverDetails = driver,
                takeEditMode = false,
                isFromDriverSummary = true
            )
        )
    }

    /**
     * Returns true for effects handled here. Anything else goes to the base class and is reported
     * as not handled.
     */
    override fun handleEffect(effect: ViewEffect): Boolean {
        when (effect) {
            is ShowCreditCardRequiredPopupAction -> {
                navigate(directionsArgs = ActionOnlyNavDirections(R.id.ActionOnlyCreditCardPopup))
                // Registered each time the popup opens. A new listener for the same key replaces
                // the old one, so only one payment continuation fires per result.
                setupListeners()
                return true
            }

            is UiResult.Error -> {
                // Only ServerError carries a code. Any other throwable gets the generic fragment
                // error.
                if (effect.throwable is ServerError) {
                    val code = effect.throwable.code
                    if (ServerErrorCodes.ignoredCodes.contains(code)) {
                        // An existing booking or open agreement blocks this booking; show its number
                        val errorDetail = effect.throwable.errorDetails?.firstOrNull()?.reason
                        // Only the first error detail is read. With no details, errorDetail is
                        // null and the else branch applies. A missing field gives a null format
                        // argument.
                        val message: String =
                            when (errorDetail) {
                                "BOOKING_EXISTS" -> {
                                    val fieldValue =
                                        effect.throwable.errorDetails?.firstOrNull()?.fields?.get("BOOKING_NO")
                                    getString(
                                        R.string.error_store_booking_dialog_message,
                                        fieldValue
                                    )
                                }

                                "OPEN_AGREEMENT_EXISTS" -> {
                                    val fieldValue =
                                        effect.throwable.errorDetails?.firstOrNull()?.fields?.get("AGREEMENT_NO")
                                    getString(
                                        R.string.error_store_open_room_dialog_message,
                                        fieldValue
                                    )
                                }

                                else -> {
                                    val fieldValue =
                                        effect.throwable.errorDetails?.firstOrNull()?.fields?.get("BOOKING_NO")
                                    getString(
                                        R.string.error_store_booking_dialog_message,
                                        fieldValue
                                    )
                                }
                            }

                        // The cast throws if the host activity is not MainActivity.
                        requireActivity().showAlertDialog(
                            title = getString(R.string.error_store_booking_dialog_title),
                            message = message,
                            positiveButtonText = getString(R.string.ok),
                            onPositiveButtonClicked = {
                                (requireActivity() as MainActivity).callCustomerServiceToBookAnotherDriver()
                            },
                            negativeButtonText = getString(R.string.contact_customer_service)
                        )
                    } else if (ServerErrorCodes.silentCodes.contains(code)) {
                        // On confirm, returns to the start destination from remote config, read at
                        // click time.
                        requireActivity().showAlertDialog(
                            title = getString(R.string.booking_creation_timeout_title),
                            message = getString(R.string.booking_creation_timeout_subtitle),
                            positiveButtonText = getString(R.string.booking_creation_timeout_button),
                            onPositiveButtonClicked = {
                                sendAction(MainDestination.BackToDestination(routeName = configLazy.value.navigationStartDestination.value))
                            }
                        )
                    } else {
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
                super.handleEffect(effect)
                return false
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // Seeds the order from nav args only while the view model holds none. A recreated view
            // therefore keeps the order already in the view model.
            orderState.compareAndSet(null, navArgsLazy.value.order)
            loadDriver()
        }
        setupToolbar(binding.includedLayout.toolbar, getString(R.string.driver_information), true)
        binding.composeView.apply {
            // Ties disposal to the fragment view's lifecycle rather than window detachment, so the
            // composition ends with the view and not on a temporary detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent(false) {
                    DriverInfoSummaryContent(
                        this@DriverInfoSummaryFragment
                    )
                }
            }
        }
    }

    /**
     * A bundle without the action key defaults to continue. Any other action value leaves the
     * payment untouched.
     */
    private fun setupListeners() {
        setFragmentResultListener("credit_card_confirmation_key") { _, bundle ->
            if (bundle.getInt(
                    CreditCardConfirmationBottomSheetFragment.promptResultActionKey,
                    CreditCardConfirmationBottomSheetFragment.promptActionContinue
                ) == CreditCardConfirmationBottomSheetFragment.promptActionContinue
            ) viewModel.continueToPayment()
        }
    }
}
