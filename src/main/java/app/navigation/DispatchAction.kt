package app.navigation

/* set aside (README, "Set-aside dispatch kinds")
import F1.W_2
import F1.Y_2
*/
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import com.google.gson.reflect.TypeToken
import remoteconfig.getRemoteConfigInstance
import remoteconfig.getValue
import storage.encrypted.ImageFileSaver
/* set aside (README, "Set-aside dispatch kinds")
import com.moe.pushlibrary.activities.MoEActivity
*/
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.compose.ActionItem
import com.solvofen.lumiapp.common.exts.dialPhone
import com.solvofen.lumiapp.common.location.LocationFragment
import com.solvofen.lumiapp.common.location.LocationResultHandler
import app.network.LocationResult2
import androidx.core.content.ContextCompat
import app.location.LocationSettingsListener
import com.solvofen.lumiapp.common.permissions.Permission
import com.solvofen.lumiapp.common.permissions.PermissionStatus
import com.solvofen.lumiapp.config.DifferentDropOffCharges
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.home.EnableNotificationsLaterAction
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationFragment
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.home.booking.ui.DriverInfoSummaryFragment
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryFragment
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.RemoveSelectedLoyaltyProgramBottomSheet
import com.solvofen.lumiapp.home.partners.AcknowledgeSubmissionBottomSheet
import com.solvofen.lumiapp.home.partners.verify.ValidateWorkEmailViewModel
import com.solvofen.lumiapp.home.pushnotification.RequestPushDialog
import com.solvofen.lumiapp.home.search.SearchFragment
import com.solvofen.lumiapp.home.search.BranchesFragment
import com.solvofen.lumiapp.splash.AbstractSplashActivity

/**
 * Runs one of several small deferred actions, chosen by [kind], against [target].
 */
class DispatchAction(val target: Any, val kind: Int) : () -> Any? {

    /* set aside (README, "Set-aside dispatch kinds")
    /**
     * This constructor always selects kind 1, with data as the target.
     */
    constructor(notifier: O6.c_2, data: j6.a_2) : this(data, 1)
    */

    /**
     * The when branch is chosen by kind, and each branch casts target to one fixed type. A kind
     * paired with a target of a different type throws ClassCastException. Kinds without a branch
     * return the fixed text in else.
     */
    override fun invoke(): Any? {
        return when (kind) {
            /* set aside (README, "Set-aside dispatch kinds")
            1 -> "Core_ActionNotifier onUserAttributeTracked() : Data: " + (target as j6.a_2)
            0 -> {
                val fragment = target as NavHostFragment
                // The context is checked first, so a detached fragment fails here before any
                // controller state is created.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navHostController = Y_2(context)
                navHostController.n(fragment)
                navHostController.o(fragment.viewModelStore)
                val controllerImpl = navHostController.b
                val navigatorProvider = controllerImpl.s
                // Both navigators must be added before a graph is set at the end of this branch.
                navigatorProvider.a(b_2(fragment.requireContext(), fragment.childFragmentManager))
                val id = fragment.id
                // Fall back to the default container id when the fragment has none
                val containerId = if (id == 0 || id == -1) 2131362517 else id
                controllerImpl.s.a(
                    androidx.navigation.fragment.a_2(fragment.requireContext(), fragment.childFragmentManager, containerId)
                )
                // Any bundle stored under this key is restored into the controller. The same key
                // is then registered with NavControllerStateProvider, so the controller's state is
                // saved back under it.
                val navState = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    navHostController.k(navState)
                }
                fragment.savedStateRegistry.c(
                    "android-support-nav:fragment:navControllerState",
                    NavControllerStateProvider(navHostController)
                )
                val graphIdState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (graphIdState != null) {
                    // A saved graph id overrides the fragment's current graphId.
                    fragment.graphId = graphIdState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.c("android-support-nav:fragment:graphId", NavSavedStateProvider(fragment, 0))
                val graphId = fragment.graphId
                // A graph id from the field or saved state takes precedence over arguments, and it
                // gets null start arguments. Arguments are read only when graphId is 0. When both
                // are 0, no graph is set.
                if (graphId != 0) {
                    controllerImpl.r(navHostController.b().b(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        controllerImpl.r(navHostController.b().b(argumentGraphId), startDestinationArgs)
                    }
                }
                navHostController
            }
            */
            24 -> "Core_EncryptionHandler setUpStorage() "
            25 -> (target as ImageFileSaver).let { handler ->
                "${handler.tag} doesDirectoryExists() : "
            }
            13 -> (target as FirebaseRemoteConfigs).let { remote ->
                val remoteConfig = getRemoteConfigInstance()

                val differentDropoffCharges = getValue(remoteConfig, "dropOff_charges")

                val differentDropoffChargesString = differentDropoffCharges.asString()

                // Any exception while parsing the remote string is passed to Sa.a_2.b, and the
                // bundled default is returned. A malformed remote value therefore never escapes
                // this branch.
                try {
                    remote.gson.fromJson<DifferentDropOffCharges>(
                        differentDropoffChargesString,
                        object : TypeToken<DifferentDropOffCharges>() {}.type
                    ) as DifferentDropOffCharges
                } catch (e: Exception) {
                    timber.log.Timber.e(e)
                    remote.defaults.differentDropOffCharges
                }
            }
            /* set aside (README, "Set-aside dispatch kinds")
            10 -> (target as MoEActivity).let { moEActivity ->
                MoEActivity.l(moEActivity)
            }
            2 -> (target as P1.f_2).let { owner ->
                owner.lifecycle.a(P1.a_2(owner))
                Unit
            }
            */
            27 -> "Core_DataTrackingHandler trackEvent() : "
            7 -> "Core_ComplianceHelper updateInstanceConfig() : "
            23 -> {
                (target as AbstractSplashActivity<*>).finish()
                Unit
            }
            28 -> "Core_PropertiesBuilder putAttrDate() "
            17 -> (target as RemoveSelectedLoyaltyProgramBottomSheet).let {
                it.sendResult(true)
                Unit
            }

            3 -> "Core_StateNotifier onLogoutStarted() : "
            8 -> "Core_LogoutHandler handleLogout() : "
            12 -> {
                val locationViewModel = (target as LocationFragment).viewModel
                val locationClient = locationViewModel.locationRetriever

                // The previous callback is invoked before the settings check starts. It is
                // replaced by this view model's handler only afterwards, so the old callback sees this notification
                // exactly once.
                locationClient.onResult?.invoke(LocationResult2.Empty)

                locationClient.settingsClient.checkLocationSettings(locationClient.settingsRequest)
                    .addOnCompleteListener(LocationSettingsListener(locationClient))

                locationClient.onResult = LocationResultHandler(locationViewModel)
                Unit
            }
            /* set aside (README, "Set-aside dispatch kinds")
            // The serialized value is returned as a single-element list labelled
            // "ResponseFailure".
            6 -> C6.h_2.b(Y6.m_2.serializer(), target as Y6.m_2).let {
                listOf(
                    J6.b_2("ResponseFailure", it)
                )
            }
            */
            4 -> "Core_ResponseParser parseConfigApiResponse() : "
            5 -> "Core_ApiManager fetchAuthorities(): "
            // The result is an empty string when quoteId is absent or null.
            19 -> (target as ValidateWorkEmailViewModel).savedStateHandle.get<String>("quoteId") as String? ?: ""
            22 -> {
                (target as SearchFragment).openListing()
                Unit
            }

            26 -> "Core_BaseDao bulkInsert() : "
            18 -> (target as AcknowledgeSubmissionBottomSheet).let { me ->
                NavigationHelper.findNavController(me).popBackStack(me.ackArgs.usageSource.navigationSource, false)
                Unit
            }

            /* set aside (README, "Set-aside dispatch kinds")
            9 -> {
                // A continuation whose own ids appear among its prerequisites has a cycle
                (target as WorkContinuationImpl).let { workContinuation ->
                    val visited = HashSet<String>()
                    // After the check, visited is emptied again when there is no cycle.
                    visited.addAll(workContinuation.f)
                    val prerequisites = WorkContinuationImpl.F(workContinuation)
                    var hasCycles = false
                    for (id in visited) {
                        if (prerequisites.contains(id)) {
                            hasCycles = true
                            break
                        }
                    }
                    if (!hasCycles) {
                        visited.removeAll(workContinuation.f)
                    }

                    if (hasCycles) {
                        throw IllegalStateException("WorkContinuation has cycles ($workContinuation)")
                    }
                    val workManager = workContinuation.b
                    val database = workManager.c
                    val configuration = workManager.b
                    // j() sits in finally, so it runs even when either call throws. n() is reached
                    // only when both calls return normally.
                    database.c()
                    val needsScheduling = try {
                        androidx.work.impl.utils.d_2.a(database, configuration, workContinuation)
                        val scheduled = androidx.work.impl.utils.c_2.a(workContinuation)
                        database.n()
                        scheduled
                    } finally {
                        database.j()
                    }
                    // Schedulers.b runs only when c_2.a returned true, and only after j() has run.
                    if (needsScheduling) {
                        Schedulers.b(configuration, workManager.c, workManager.e)
                    }
                }
                Unit
            }
            */

            14 -> {
                (target as BookingConfirmationFragment).let {
                    // The analytics event is tracked only when an order is loaded. The phone call
                    // below happens either way.
                    it.viewModel.order.value?.let { order ->
                        val confirmationSource = it.viewModel.sourceFlow.value

                        // Any source other than MyBookings, including null, reports
                        // booking_confirmation.
                        val screenName =
                            if (confirmationSource == BookingConfirmationSource.MyBookings) "my_bookings"
                            else "booking_confirmation"

                        val event = Event(
                            "cancellation_tapped",
                            hashMapOf(
                                "screen_name" to screenName,
                                "pickup_branch_name" to order.pickupBranch.name.en,
                                "total_price" to order.bookingPrice.totalPrice.toDouble(),
                                "paid" to order.isPaid,
                                "car_group" to order.carGroup.code,
                                "rental_duration" to order.rentalDuration(),
                                "reservation_number" to order.displayId.orEmpty(),
                                "cancelable" to (order.cancellable ?: ""),
                                "promo_code" to order.bookingPrice.promoCode.orEmpty()
                            )
                        )

                        it.viewModel.analytics.track(event)
                    }

                    val activity = it.requireActivity()
                    it.appConfig.captchaConfig
                    activity.dialPhone("15550100123")
                }
                Unit
            }

            15 -> {
                (target as DriverInfoSummaryFragment).let {
                    val activity = it.requireActivity()
                    it.configLazy.value.captchaConfig
                    activity.dialPhone(it.getString(2132017871, "15550100123"))
                }
                Unit
            }

            16 -> {
                (target as BookingSummaryFragment).let {
                    Toast.makeText(it.requireContext(), it.getString(R.string.did_not_translate_yet), Toast.LENGTH_SHORT).show()
                }
                Unit
            }

            11 -> {
                (target as ActionItem).onTrailingClick?.invoke()
                Unit
            }

            20 -> {
                (target as RequestPushDialog).let {
                    it.viewModel.sendAction(EnableNotificationsLaterAction.instance)
                    it.dismiss()
                }
                Unit
            }

            21 -> {
                (target as BranchesFragment).let {
                    it.locationHelper.locationFragment.let { locationFragment ->
                        locationFragment.locationLauncher = DispatchAction(locationFragment, 12)

                        val permissionManager = locationFragment.permissionManager
                        val permission = Permission.LOCATION
                        val permissionFragment = permissionManager.fragment
                        val listOfPermissions = permission.listOfPermissions
                        val results = permissionFragment.permissionResults

                        // Request all permissions at once if any is missing, else report them all granted
                        var allGranted = true
                        for (name in listOfPermissions) {
                            // A value of 0 means granted. At the first missing permission, the
                            // whole list is requested with request code 10 and the loop stops.
                            if (ContextCompat.checkSelfPermission(permissionFragment.permissionContext, name) != 0) {
                                permissionFragment.requestPermissions(listOfPermissions, 10)
                                allGranted = false
                                break
                            }
                        }
                        if (allGranted) {
                            val statuses = ArrayList<PermissionStatus>(listOfPermissions.size)
                            repeat(listOfPermissions.size) {
                                statuses.add(PermissionStatus.GRANTED)
                            }
                            // One GRANTED entry is posted per requested permission, in the same
                            // count. An empty permission list posts an empty list.
                            results.value = statuses
                        }

                        results.observe(locationFragment, locationFragment.permissionRequester)
                        locationFragment.viewModel.locations.observe(it.viewLifecycleOwner, it.locationObserver)
                    }
                }
                Unit
            }

            else -> "Core_DeviceAttributeHandler trackDeviceAttribute() : Device attribute will be sent to server"
        }

    }
}
