package app.lambdas

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl

import com.google.accompanist.pager.PagerState
/* set aside (README, "Set-aside dispatch kinds")
import com.moe.pushlibrary.activities.MoEActivity
*/
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.DocumentsInfoSubmitted.EVENT_NAME
import com.solvofen.lumiapp.common.exts.dialPhone
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationFragment
import com.solvofen.lumiapp.home.booking.ui.DocumentsInfoFragment
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.home.booking.ui.DocumentsInfoUiState
*/
import com.solvofen.lumiapp.home.booking.ui.DriverInfoSummaryFragment
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryFragment
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingFragment
import com.solvofen.lumiapp.home.listing.ui.CarListingFragment
import com.solvofen.lumiapp.home.mybooking.MyBookingFragment
import com.solvofen.lumiapp.home.mybooking.ui.BookingListItemCallbacks
import com.solvofen.lumiapp.home.partners.ApplyPartnerPromoBottomSheetFragment
import com.solvofen.lumiapp.home.partners.verify.ValidateWorkEmailViewModel
import com.solvofen.lumiapp.home.profile.payment.DeleteCardConfirmationBottomSheet
import com.solvofen.lumiapp.home.search.BranchesFragment

import java.util.ArrayList

import analytics.model.UserSession
/* set aside (README, "Set-aside dispatch kinds")
import app.args.OrderArgs
*/
import app.navigation.NavigationHelper
/* set aside (README, "Set-aside dispatch kinds")
import app.work.SystemJobs
import app.work.WorkJobScheduler
import core.model.Event
import core.notifier.ActionNotifier
*/
import org.koin.core.parameter.parametersOf

import kotlin.Pair
import kotlin.Unit

/** Shared no-argument callback: [kind] selects the body to run and [arg] is the value it works on. */
class ActionDispatcher(
    val arg: Any?,
    val kind: Int,
) : () -> Any? {
    /* set aside (README, "Set-aside dispatch kinds")
    /**
     * The notifier is dropped; the event becomes the argument of kind 4.
     */
    constructor(actionNotifier: ActionNotifier, event: Event) : this(event, 4)
    */

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each kind casts arg to one fixed type, so a mismatched pair throws ClassCastException;
        // side-effect kinds return Unit and the log kinds return a message string.
        return when (kind) {
            /* set aside (README, "Set-aside dispatch kinds")
            0 -> {
                val controller = arg as BookingConfirmationEffect
                val callback = controller.backPressedCallback
                // Enabled only when the flag is set and more than one entry is stacked, e.g. a
                // count of 1 disables it.
                callback.isEnabled = if (controller.backCallbackEnabled) controller.backStackCount() > 1 else false
                Unit
            }
            */

            /* set aside (README, "Set-aside dispatch kinds")
            1 -> {
                val navArgs = arg as NavArgs
                // A missing URI pattern yields null rather than an empty result.
                val deepLink = navArgs.uriPattern ?: return null
                // Only the fragment part is matched; params and the regex text are both filled by
                // buildRegex and returned as a pair.
                if (Uri.parse(deepLink).fragment != null) {
                    val params = ArrayList<String>()
                    val builder = StringBuilder()
                    NavArgs.buildRegex(Uri.parse(deepLink).fragment!!, params, builder)
                    builder.toString().let { navGraph ->
                        Pair(params, navGraph)
                    }
                } else null
            }
            */

            2 -> "Core_Notifier onSessionChanged() : Session: ${arg as UserSession}"
            3 -> "Core_ActionNotifier onUserAttributeTracked() : "
            /* set aside (README, "Set-aside dispatch kinds")
            4 -> "Core_ActionNotifier onEventTracked() : Data: ${arg as Event}"
            */
            5 -> "Core_StateNotifier () : "
            6 -> "Core_StateNotifier addObserver() : "
            7 -> "Core_RemoteConfigHandler syncConfig() : App id missing cannot make config api call."
            8 -> "Core_CoreRepository syncConfig() : SDK disabled or isStorageAndAPICallEnabled check failed."
            9 -> "fetchAuthorities(): blockedAuthorities = ${arg as ArrayList<String>}"
            10 -> "Core_KeyValueStore put() : "
            11 -> "Core_Properties processObjectAttribute() : "
            12 -> "Core_MoEngageDeviceIdHandler getCurrentUserId(): "
            /* set aside (README, "Set-aside dispatch kinds")
            13 -> {
                val workManager = arg as WorkManagerImpl
                // On API 34 and above, jobs from WorkJobScheduler are cancelled as well as system
                // jobs.
                if (Build.VERSION.SDK_INT >= 34) {
                    WorkJobScheduler.forContext(workManager.applicationContext).cancelAll()
                }
                val jobScheduler =
                    workManager.applicationContext.getSystemService("jobscheduler") as JobScheduler
                SystemJobs.pendingJobs(workManager.applicationContext, jobScheduler)?.let { list ->
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        SystemJobs.cancelJob(
                            jobScheduler,
                            (iterator.next() as JobInfo).id,
                        )
                    }
                }
                // Scheduled state is reset only after every pending job is cancelled, so the
                // schedule call below enqueues each spec again.
                workManager.workDatabase.workSpecDao().resetScheduledState()
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                Unit
            }
            */

            /* set aside (README, "Set-aside dispatch kinds")
            14 -> MoEActivity.n(arg as MoEActivity)
            */
            15 -> {
                val host = arg as androidx.fragment.app.FragmentActivity
                val number = host.getString(R.string.dynamic_contact_number, "15555550100")
                host.dialPhone(number)
                Unit
            }

            16 -> {
                (arg as BookingConfirmationFragment).context?.let { context ->
                    com.google.android.play.core.review.ReviewManagerFactory.create(
                        context.applicationContext ?: context
                    )
                }
            }

            /* set aside (README, "Set-aside dispatch kinds")
            17 -> {
                val self = arg as DocumentsInfoFragment
                val vm = self.viewModel
                // Throws if the current state is of another type.
                val state = vm.uiState.flow.value as DocumentsInfoUiState
                vm.analytics.logEvent(state, EVENT_NAME.SKIP_DOCUMENTS_TAPPED)
                // Skipping documents continues with the booking and driver from the navigation
                // arguments.
                self.continueBooking(self.navArgs.booking, self.navArgs.driver)
                Unit
            }
            */

            18 -> {
                (arg as DriverInfoSummaryFragment).confirmBooking()
                Unit
            }

            /* set aside (README, "Set-aside dispatch kinds")
            19 -> {
                val fragment = arg as BookingSummaryFragment
                // API 33 and above read the order through OrderArgs; older levels read the
                // parcelable under "order_key". Both give null when the fragment has no arguments.
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.arguments?.let { OrderArgs.fromBundle(it) }
                } else {
                    fragment.arguments?.getParcelable<Order>("order_key")
                }
            }
            */

            20 -> {
                (arg as ExtendBookingFragment).showDateSelection()
                Unit
            }

            21 -> {
                NavigationHelper.findNavController(arg as CarListingFragment).navigateUp()
                Unit
            }

            22 -> (arg as PagerState).currentPage
            23 -> {
                val self = arg as MyBookingFragment
                Toast.makeText(
                    self.requireContext(),
                    self.getString(R.string.app_coming_soon_label),
                    Toast.LENGTH_SHORT,
                ).show()
                Unit
            }

            24 -> {
                (arg as BookingListItemCallbacks).onItemClick.invoke()
                Unit
            }

            25 -> {
                (arg as ApplyPartnerPromoBottomSheetFragment).dismiss()
                Unit
            }

            26 -> {
                (arg as ValidateWorkEmailViewModel).savedStateHandle.get<Any>("promo")!! as Promo
            }

            27 -> {
                (arg as DeleteCardConfirmationBottomSheet).sendResult(null)
                Unit
            }

            28 -> {
                parametersOf((arg as BranchesFragment).requireActivity())
            }

            else -> "Core_EncryptionHandler setUpStorage(): disabling storage encryption "
        }
    }
}
