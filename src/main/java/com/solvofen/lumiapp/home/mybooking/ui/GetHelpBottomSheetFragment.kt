/*
 * Shows a bottom sheet of help options for one booking. The booking number and order status come
 * from navigation arguments, and the contact details come from the remote config's captchaConfig.
 * Each option is handled by a private method passed to GetHelpOptions: the phone handlers dial a
 * number and dismiss the sheet, and the email handler opens a prefilled message. Every contact
 * handler logs a booking_contact_support_tapped event tagged with its support type and the
 * my_bookings screen name.
 */
package com.solvofen.lumiapp.home.mybooking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.BookingContactSupportTapped.SupportParamValue
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.AppViewModel
import com.solvofen.lumiapp.common.exts.dialPhone
import com.solvofen.lumiapp.common.exts.sendEmail
import com.solvofen.lumiapp.common.ui.RoundedBottomSheetFragment
import com.solvofen.lumiapp.config.RemoteConfigsManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GetHelpBottomSheetFragment: RoundedBottomSheetFragment() {

    /**
     * Returns the same instance as the viewModel property below, for callers that want a function.
     */
    fun viewModel(): AppViewModel {
        return viewModel
    }

    /**
     * Created lazily by Koin on first access and tied to this fragment.
     */
    override val viewModel: AppViewModel by viewModel<AppViewModel>()
    private val config by inject<RemoteConfigsManager>()
    private val analytics: AnalyticsFlows by inject()
    /**
     * Generated navigation arguments; reading them throws if the fragment was opened without its
     * argument bundle.
     */
    private val args: GetHelpBottomSheetFragmentArgs by navArgs()

    @Composable
    override fun ColumnScope.RenderContent() {
        // Method references keep each action inside this fragment, where config, analytics and
        // dismiss are reachable.
        GetHelpOptions(
            args.bookingNumber,
            args.orderStatus,
            callSupport = ::openContactSupport,
            callLocal = ::openContactRoadAssistance,
            callInternational = ::openContactRoadAssistanceInternational,
            sendEmail = ::openSendEmail,
            onCopyBookingNumber = ::onCopyBookingNumber
        )
    }

    private fun openContactSupport() {
        // With no attached activity the dial is skipped, but the event and dismiss still run.
        activity?.dialPhone(getString(R.string.phone_number_format, config.captchaConfig.supportPhoneNumber))
        analytics.sendEvent(
            Event(
                "booking_contact_support_tapped",
                hashMapOf("type" to SupportParamValue.PHONE.value, "screen_name" to "my_bookings")
            )
        )
        dismiss()
    }

    private fun openContactRoadAssistance() {
        // Dialled as stored, whereas the support and international numbers pass through
        // phone_number_format first.
        val phoneNumber = config.captchaConfig.assistanceLocalNumber
        activity?.dialPhone(phoneNumber)
        dismiss()

        analytics.sendEvent(
            Event(
                "booking_contact_support_tapped",
                hashMapOf("type" to SupportParamValue.ASSISTANCE_LOCAL.value, "screen_name" to "my_bookings")
            )
        )
    }

    private fun openContactRoadAssistanceInternational() {
        val phoneNumber = getString(
            R.string.phone_number_format,
            config.captchaConfig.assistanceInternationalNumber
        )
        activity?.dialPhone(phoneNumber)
        dismiss()
        analytics.sendEvent(
            Event(
                "booking_contact_support_tapped",
                hashMapOf("type" to SupportParamValue.ASSISTANCE_INTERNATIONAL.value, "screen_name" to "my_bookings")
            )
        )
    }

    private fun openSendEmail() {
        // requireActivity throws when the fragment is detached, unlike the activity?. calls in the
        // dial handlers.
        val activity = requireActivity()
        val supportEmail = config.captchaConfig.supportEmail
        val emailSubject =
            getString(R.string.txt_email_subject, args.bookingNumber)
        // The app_version text goes into the email body.
        val appVersion = getString(R.string.app_version, "2.61.0(717)")
        activity.sendEmail(
            toEmail = supportEmail,
            subject = emailSubject,
            description = appVersion
        )
        analytics.sendEvent(
            Event(
                "booking_contact_support_tapped",
                hashMapOf("type" to SupportParamValue.EMAIL.value, "screen_name" to "my_bookings")
            )
        )
    }

    // Intentionally does nothing.
    private fun onCopyBookingNumber() {
    }
}
