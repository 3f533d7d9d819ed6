package core.notifier

import android.widget.Toast
import androidx.fragment.app.setFragmentResult
/* set aside (README, "Set-aside dispatch kinds")
import androidx.fragment.app.k_2
import androidx.lifecycle.O_2
import androidx.lifecycle.b0_2
*/
import app.bundle.BundleBuilder
import logging.ErrorLogger
import app.navigation.NavigationHelper
/* set aside (README, "Set-aside dispatch kinds")
import app.state.StateFactory
*/
import com.google.gson.reflect.TypeToken
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.common.exts.FragmentExtsKt
import com.solvofen.lumiapp.common.exts.NavigationExtsKt
*/
import com.solvofen.lumiapp.config.ConfigKeys
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import com.solvofen.lumiapp.home.EnableNotificationsAction
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationFragment
import com.solvofen.lumiapp.home.booking.ui.CreditCardRequiredConfirmationBottomSheet
import com.solvofen.lumiapp.home.booking.ui.DocumentsInfoFragment
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryFragment
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentArgs
*/
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.RemoveSelectedLoyaltyProgramBottomSheet
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.home.listing.ui.CarListingFilterFragment
*/
import com.solvofen.lumiapp.home.partners.verify.VerifyWorkEmailViewModel
import com.solvofen.lumiapp.home.profile.delete.DeleteAccountConfirmationBottomSheet
import com.solvofen.lumiapp.home.pushnotification.RequestPushDialog
import com.solvofen.lumiapp.home.search.ActionToBranchSearchFragment
import com.solvofen.lumiapp.home.search.BranchSearchFragment
import com.solvofen.lumiapp.home.search.BranchesFragment
import com.solvofen.lumiapp.common.exts.navigateTo
import com.solvofen.lumiapp.splash.AbstractSplashActivity
import kotlin.jvm.internal.Ref

/**
 * Supplies log messages and UI callbacks; [id] selects what is done with [target].
 */
class LogMessageSupplier(val target: Any?, val id: Int) : () -> Any? {

    /** The booking summary's fallback when no app opens a link: kind 15's toast. */
    constructor(fragment: BookingSummaryFragment) : this(fragment, 15)

    /**
     * Casts of target are unchecked. A target of the wrong type for its id throws
     * ClassCastException only when invoked, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The result type depends on id: log strings, Unit after a UI action, or a looked-up
        // value. Any id outside 0..28 gets the screen-name message, so an unknown id never throws.
        return when (id) {
            0 -> "Core_ActionNotifier notifyObservers() : "
            1 -> "Core_StateNotifier notifyObservers() : "
            2 -> "Core_RemoteConfigHandler syncConfig() : "
            3 -> "Core_KeyValueStore insert() : "
            4 -> "Core__PayloadBuilder remoteLogToJson() : "
            5 -> "Core_ComplianceHelper enableSdk(): SDK Already Enabled"
            6 -> "Core_MoECoreEvaluator isValidUniqueId() : "
            7 -> "Core_MoEngageDeviceIdHandler getDeviceId(): will get the device id."
            /* set aside (README, "Set-aside dispatch kinds")
            8 -> O_2.c(target as b0_2)
            */
            9 -> {
                val configs = target as FirebaseRemoteConfigs
                val json = Firebase.remoteConfig["configKeys"].asString()
                try {
                    // Any parse exception is logged and the defaults' configKeys are returned
                    // instead, so a bad remote value does not fail the caller.
                    configs.gson.fromJson<ConfigKeys>(json, object : TypeToken<ConfigKeys>() {}.type)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    configs.defaults.configKeys
                }
            }
            10 -> (target as ExtensionBreakdownResponse).dueAmount.toString()
            11 -> {
                (target as (Int) -> Unit).invoke(2131362609)
                Unit
            }
            /* set aside (README, "Set-aside dispatch kinds")
            12 -> {
                val fragment = target as BookingConfirmationFragment
                val activity = fragment.requireActivity()
                fragment.viewModel.configs
                val message = fragment.getString(2132017871, "000000000000")
                FragmentExtsKt.openUrl(activity, message)
                Unit
            }
            */
            13 -> {
                val sheet = target as CreditCardRequiredConfirmationBottomSheet
                // The result bundle, with is_accepted set to true, is handed over under
                // credit_card_confirmation_key before the sheet is dismissed.
                sheet.setFragmentResult("credit_card_confirmation_key", BundleBuilder.toBundle("is_accepted" to true))
                sheet.dismiss()
                Unit
            }
            14 -> {
                NavigationHelper.findNavController(target as DocumentsInfoFragment).popBackStack()
                Unit
            }
            15 -> {
                val fragment = target as BookingSummaryFragment
                Toast.makeText(fragment.requireContext(), fragment.getString(2132017960), Toast.LENGTH_SHORT).show()
                Unit
            }
            16 -> {
                (target as RemoveSelectedLoyaltyProgramBottomSheet).sendResult(false)
                Unit
            }
            /* set aside (README, "Set-aside dispatch kinds")
            17 -> {
                (target as CarListingFilterFragment).viewModel.applyFilters(true)
                Unit
            }
            */
            // Throws NullPointerException if workEmail is absent from the saved state, or
            // ClassCastException if the stored value is not a String.
            18 -> (target as VerifyWorkEmailViewModel).lazyOtpHandler
            19 -> {
                (target as DeleteAccountConfirmationBottomSheet).sendResult(true)
                Unit
            }
            20 -> {
                val dialog = target as RequestPushDialog
                // The enable action is dispatched before dismissal, while the dialog still holds
                // homeViewModel.
                dialog.viewModel.sendAction(EnableNotificationsAction.instance)
                dialog.dismiss()
                Unit
            }
            21 -> {
                NavigationHelper.findNavController(target as BranchSearchFragment).popBackStack()
                Unit
            }
            22 -> {
                val fragment = target as BranchesFragment
                val locationType = fragment.args.otherSelectedBranchId
                val isDropOff = fragment.args.isPickUpSelection
                // Location type and drop-off flag are forwarded unchanged from this fragment's own
                // arguments.
                fragment.navigateTo(ActionToBranchSearchFragment(locationType, isDropOff))
                Unit
            }
            23 -> (target as RemoteConfigsManager).configKeys
            24 -> {
                (target as AbstractSplashActivity<*>).viewModel.isSplashFinished.value = true
                Unit
            }
            25 -> "Core_BaseDao update() : "
            /* set aside (README, "Set-aside dispatch kinds")
            26 -> StateFactory.create(target as PaymentArgs, false)
            */
            27 -> "Core_DataTrackingHandler trackEvent() : "
            // The ref is read at invoke time, so later writes to it are reflected. With element
            // 3600 the message ends in "Sync Interval: 3600".
            28 -> "Core_DataUtils getBackgroundSyncInterval() : Sync Interval: " + (target as Ref.LongRef).element
            else -> "Core_ScreenNameTrackingHelper getWhiteListedScreenNames(): No Screen names will be tracked."
        }
    }
}
