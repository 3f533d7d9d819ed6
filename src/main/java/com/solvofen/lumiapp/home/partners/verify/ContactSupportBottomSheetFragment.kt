/*
 * Shows a bottom sheet with support phone and email contacts, both read from remote config. A tap
 * on either one starts the matching action through the host activity, sends an analytics event
 * naming the contact type, and then dismisses the sheet. The user can also close the sheet without
 * picking a contact.
 */
package com.solvofen.lumiapp.home.partners.verify

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.ContactSupportType
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.AppViewModel
import com.solvofen.lumiapp.common.exts.dialPhone
import com.solvofen.lumiapp.common.exts.sendEmailWithAppVersion
import com.solvofen.lumiapp.common.ui.RoundedBottomSheetFragment
import com.solvofen.lumiapp.config.RemoteConfigsManager
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactSupportBottomSheetFragment : RoundedBottomSheetFragment() {

    override val viewModel by viewModel<AppViewModel>()
    /**
     * Both dependencies resolve lazily on first access, and the synchronized mode means only one
     * instance is created even if threads race.
     */
    private val config by inject<RemoteConfigsManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val analytics by inject<AnalyticsFlows>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Returns empty padding, so the support section gets no extra inset from the sheet.
     */
    override val contentPadding: PaddingValues
        get() = PaddingValues()

    @Composable
    override fun ColumnScope.RenderContent() {
        val supportPhone = config.captchaConfig.supportPhoneNumber
        val supportEmail = config.captchaConfig.supportEmail
        // If the fragment has no activity, the dial or mail step is skipped, but the event is
        // still sent and the sheet still dismissed. The phone number is formatted through a string
        // resource before dialing.
        SupportContactSection(
            onClickCall = {
                activity?.dialPhone(getString(R.string.support_phone_formatted, supportPhone))
                trackSupportTap(ContactSupportType.Phone)
                dismiss()
            },
            onClickMail = {
                activity?.let { ctx ->
                    ctx.sendEmailWithAppVersion(supportEmail, "")
                }
                trackSupportTap(ContactSupportType.Email)
                dismiss()
            }
        )
    }

    /**
     * The enum constant's name becomes the "type" value, so ContactSupportType.Phone is sent as
     * "Phone". The screen name is fixed for every event from this sheet.
     */
    fun trackSupportTap(type: ContactSupportType) {
        analytics.sendEvent(
            Event(
                "partners_contact_support_tapped",
                hashMapOf(
                    "type" to type.name,
                    "screen_name" to "customer_support_sheet"
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This lets a back press or an outside tap close the sheet without triggering any support
        // action or analytics event.
        isCancelable = true
    }
}
