/*
 * Collects a driver's details during booking and acts on what its view model reports. The view
 * model is shared through the booking graph's back stack entry, so state seeded in onCreate from
 * the navigation arguments is visible to the other screens in that graph. Text edits and date
 * picks flow into the view model. The view model's effects and actions come back through
 * handleEffect and handleAction, which turn them into dialogs, field errors, an analytics event or
 * navigation, and return false for anything they do not handle.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.FormErrors
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiResult2 as UiResult
import com.solvofen.lumiapp.common.base.UiEvent as ViewAction
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.getLiveData
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showAlertDialog
import com.solvofen.lumiapp.common.exts.showFragmentError
import com.solvofen.lumiapp.common.exts.showSnackbar
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.ui.component.hijrah.ExpiryType
import com.solvofen.lumiapp.common.utils.addTextChangedCallback
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.home.booking.ui.DriverInfoViewModel.DriverValidationErrors
import app.databinding.DriverInfoBinding
import app.network.retryableCodes
import app.network.ignoredCodes
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.os.bundleOf
import com.solvofen.lumiapp.home.booking.ui.LoginNavAction as DriverInfoToLoginAction
import com.solvofen.lumiapp.home.booking.ui.DriverInfoToDateOfBirthDialogDirections as DriverInfoToDateSelectionAction
import com.solvofen.lumiapp.home.booking.ui.PaymentSelectionAction as DriverInfoToPaymentDetailsAction
import com.solvofen.lumiapp.home.booking.ui.RedirectionAction as DriverInfoToWebUrlAction
import com.solvofen.lumiapp.home.booking.ui.DriverInfoToDocumentsInfoDirections as DriverInfoToDriverDocumentsAction
import com.solvofen.lumiapp.home.booking.ui.DriverInfoSummaryAction as DriverInfoToDriverInfoSummaryAction

/**
 * Fragment that displays driver's basic information
 *
 */
class DriverInfoFragment : BaseFragment<DriverInfoBinding, DriverInfoViewModel>() {

    /**
     * Scoping to the booking_nav_graph back stack entry shares one view model instance across that
     * graph; getBackStackEntry throws IllegalArgumentException if this fragment is ever shown
     * outside that graph.
     */
    override val viewModel by viewModel<DriverInfoViewModel>(ownerProducer = { findNavController().getBackStackEntry(R.id.booking_nav_graph) })

    val navArgs by navArgs<DriverInfoFragmentArgs>()
    private val config by inject<RemoteConfigsManager>()
    private val analytics by inject<AnalyticsFlows>()
    override val layoutId: Int
        get() = R.layout.driver_info

    /**
     * The view model is seeded here rather than in onViewCreated so it happens once per fragment
     * instance. Because the view model is shared, these writes replace any order or flags another
     * screen in the graph set earlier. listenToUserStatus runs last, after the order and flags are
     * in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            orderState.value = navArgs.order
            isRedirectPending = navArgs.editMode
            hasPendingOrder = navArgs.isRegistrationFlow
            listenToUserStatus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding!!.includedLayout.toolbar,
            getString(R.string.driver_information)
        )

        // Each input is tied to a view model change hook here. handleAction writes errors back to
        // the same bindings, so a change to this pairing must be made in both places.
        binding!!.licenseInput.addTextChangedCallback { viewModel.onFirstNameChanged() }
        binding!!.phoneInput.addTextChangedCallback { viewModel.onLastNameChanged() }
        binding!!.emailInput.addTextChangedCallback { viewModel.onEmailChanged() }
        binding!!.nameInput.addTextChangedCallback { viewModel.onMobileNumberChanged() }

        // runCatching only covers looking up the saved-state entry and registering the observer.
        // The observer body runs later on delivery, so a string that fails ISO parsing is not
        // caught here.
        runCatching {
            val navResultLiveData = getLiveData("NAV_RESULT")
            navResultLiveData?.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is String -> {
                        // ISO_LOCAL_DATE expects the yyyy-MM-dd form, so a result of "1990-04-23"
                        // becomes LocalDate 1990-04-23. Non-String results fall through the when
                        // and are ignored.
                        val formattedDate = LocalDate.parse(result, DateTimeFormatter.ISO_LOCAL_DATE)

                        viewModel.dateOfBirth = formattedDate
                    }
                }
            }
        }

        // This is a second route for a picked date: a fragment result under "date_selection_key"
        // is passed as a raw Bundle to onDateSelected, whereas NAV_RESULT sets dateOfBirth
        // directly.
        setFragmentResultListener(
            "date_selection_key"
        ) { _, bundle ->
            viewModel.onDateSelected(bundle)
        }
    }

    /**
     * Returns true when the effect was consumed here and false otherwise. A ServerError is sorted
     * by its code: first retryableCodes, then ignoredCodes, then a generic fragment error.
     * Non-server errors go straight to showFragmentError.
     */
    override fun handleEffect(effect: ViewEffect): Boolean {
        when (effect) {
            is UiResult.Error -> {
                if (effect.throwable is ServerError) {
                    val serverError = effect.throwable
                    // For a retryable code, the dialog's "try later" button pops this screen off
                    // the back stack. The retry label is passed without a callback in this call.
                    if (serverError.code in retryableCodes) {
                        requireActivity().showAlertDialog(
                            getString(R.string.error_updating_details),
                            getString(R.string.general_error_message),
                            getString(R.string.try_later),
                            { findNavController().popBackStack() },
                            getString(R.string.retry)
                        )

                    } else if (serverError.code in ignoredCodes) {
                        // show alert

                        val serverErrorCodeDetail = serverError.errorDetails
                        // Only the first error detail is read. A null or empty details list leaves
                        // reason and both numbers null.
                        val firstOfServerErrorCodeDetail = serverErrorCodeDetail?.firstOrNull()
                        val reason = firstOfServerErrorCodeDetail?.getReason()
                        val bookingNo = serverErrorCodeDetail?.firstOrNull()?.getFields()?.get("BOOKING_NO")
                        val agreementNo = serverErrorCodeDetail?.firstOrNull()?.getFields()?.get("AGREEMENT_NO")
                        // The reason picks the message. For example, "OPEN_AGREEMENT_EXISTS" with
                        // AGREEMENT_NO in its fields gives the open-rental text. Any other reason,
                        // including null, falls back to the booking-exists text, whose BOOKING_NO
                        // argument may be null.
                        val message = when (reason) {
                            "BOOKING_EXISTS" -> getString(R.string.booking_exists, bookingNo)
                            "OPEN_AGREEMENT_EXISTS" -> getString(R.string.open_rental_exists, agreementNo)
                            else -> getString(R.string.booking_exists, bookingNo)
                        }

                        requireActivity().showAlertDialog(
                            getString(R.string.booking_exist_title),
                            message,
                            getString(R.string.ok),
                            { findNavController().popBackStack() },
                            getString(R.string.retry)
                        )
                    } else {
                        showFragmentError(effect.throwable)
                    }
                } else {
                    showFragmentError(effect.throwable)
                }
            }

            is UiResult.Message -> showSnackbar(effect.message)

            BookingNavAction.NavToLoginAction.INSTANCE -> {
                // When the caller passed no request code, "from_driver_info" is sent to login.
                val requestCode = navArgs.requestCode ?: "from_driver_info"
                findNavController().navigate(DriverInfoToLoginAction(requestCode))
            }

            else -> return false
        }
        return true
    }

    /**
     * Mirrors handleEffect: each DriverDocumentsEvent it knows leads to navigation or UI work and
     * returns true, and anything else returns false.
     */
    override fun handleAction(action: ViewAction): Boolean {
        when (action) {
            DriverDocumentsEvent.NavigateBack -> {
                findNavController().popBackStack()
            }
            is DriverDocumentsEvent.SelectDateOfBirth -> {
                findNavController().navigate(
                    DriverInfoToDateSelectionAction(true, action.savedDate, null, ExpiryType.LICENSE)
                )
            }
            is DriverDocumentsEvent.NavigateToBookingSummery -> {
                // This navigates by destination id rather than a generated direction, so the order
                // travels under the bundle key "order" and may be null.
                findNavController().navigate(R.id.bookingSummaryFragment, bundleOf("order" to viewModel.orderStateAlias.value))
            }
            DriverDocumentsEvent.SelectCountryCode -> {
                // Open country code selection
                val current = viewModel.driverDetails.value.countryCode
                findNavController().navigate(DriverDetailsToCountrySelectAction(current, 0))
            }
            is DriverDocumentsEvent.ShowValidationErrors -> {
                // FormErrors gathers one field label and one reason per validation error, and
                // these are reported as a single analytics event after the loop.
                val formErrors = FormErrors()

                // Several errors can target the same input. For example, MOBILE_NUMBER_MISSING
                // followed by MOBILE_NUMBER_TOO_SHORT leaves only the later message on nameInput,
                // because each assignment overwrites the last.
                action.validationErrors.forEach { error ->
                    when (error) {
                        DriverValidationErrors.FIRST_NAME_MISSING -> {
                            binding!!.licenseInput.error = getString(R.string.error_missing_first_name)
                        }
                        DriverValidationErrors.FIRST_NAME_INVALID -> {
                            binding!!.licenseInput.error = getString(R.string.error_invalid_first_name)
                        }
                        DriverValidationErrors.LAST_NAME_MISSING -> {
                            binding!!.phoneInput.error = getString(R.string.error_missing_last_name)
                        }
                        DriverValidationErrors.LAST_NAME_INVALID -> {
                            binding!!.phoneInput.error = getString(R.string.error_invalid_last_name)
                        }
                        DriverValidationErrors.DATE_OF_BIRTH_MISSING -> {
                            binding!!.titleText.error = getString(R.string.error_missing_date_of_birth)
                        }
                        DriverValidationErrors.MOBILE_NUMBER_MISSING -> {
                            binding!!.nameInput.error = getString(R.string.error_missing_mobile_number)
                        }
                        DriverValidationErrors.MOBILE_NUMBER_TOO_SHORT -> {
                            binding!!.nameInput.error = getString(R.string.mobile_number_too_short)
                        }
                        DriverValidationErrors.MOBILE_NUMBER_TOO_LONG -> {
                            binding!!.nameInput.error = getString(R.string.mobile_number_too_long)
                        }
                        DriverValidationErrors.EMAIL_MISSING -> {
                            binding!!.emailInput.error = getString(R.string.error_missing_email)
                        }
                        DriverValidationErrors.EMAIL_INVALID -> {
                            binding!!.emailInput.error = getString(R.string.invalid_email)
                        }
                    }

                    // The reason is the enum name in lowercase, so EMAIL_INVALID is logged as
                    // "email_invalid" next to the text of its fieldNameRes.
                    formErrors.addError(getString(error.fieldNameRes), error.name.lowercase())
                }
                // Both lists are joined with ", ", so two errors give values such as "A, B" for
                // fields and "x, y" for failure_reason. An empty error list sends the event with
                // empty strings.
                analytics.sendEvent(
                    Event(
                        "driver_error",
                        hashMapOf(
                            "screen_name" to "driver",
                            "fields" to formErrors.fields.joinToString(", "),
                            "failure_reason" to formErrors.errors.joinToString(", ")
                        )
                    )
                )
            }
            is DriverDocumentsEvent.NavigatePaymentSelection -> {
                // This uses the order carried by the action, not the view model's orderStateAlias.
                val order = action.order
                findNavController().navigate(DriverInfoToPaymentDetailsAction(order))
            }
            is DriverDocumentsEvent.NavToWebUrl -> {
                findNavController().navigate(DriverInfoToWebUrlAction(action.url, action.title))
            }
            is DriverDocumentsEvent.DriverDocumentsInfo -> {
                // Both values are read from the view model at the moment of navigation. The order
                // is passed as is, even if it is null.
                val order = viewModel.orderStateAlias.value
                val driverInfo = viewModel.driverDetails.value
                findNavController().navigate(
                    DriverInfoToDriverDocumentsAction(order, driverInfo, action.isRegistrationFlow, false)
                )
            }
            is DriverDocumentsEvent.DriverInfoSummary -> {
                // The !! throws a NullPointerException if the shared order state is empty when
                // this action arrives.
                findNavController().navigate(
                    DriverInfoToDriverInfoSummaryAction(viewModel.orderStateAlias.value!!)
                )
            }
            else -> return false
        }
        return true
    }
}
