/*
 * Hosts the home screen, which is a Compose view plus a navigation host. It turns the view model's
 * effects and flows into dialogs, navigation and a notification-permission request. In onCreate
 * the order is: Compose content, flow observers, an optional push-dialog effect, view-model setup,
 * then the NavController and its destination listener, then the update check. handleEffect and
 * both collectors call navController, so they depend on onCreate having assigned it. Each
 * lifecycle callback reports its state to the StateTracking logger after calling super.
 */
package com.solvofen.lumiapp.home

import androidx.compose.runtime.currentComposer
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import com.solvofen.lumiapp.NotificationPermissionDirections
import com.solvofen.lumiapp.PaymentFailedDialogArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseActivity
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.showAlertDialog
import com.solvofen.lumiapp.common.exts.dialPhone
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.common.logger.State
import com.solvofen.lumiapp.common.preferences.RequestPushStatus
import com.solvofen.lumiapp.home.partners.SpotlightPartnersViewModel
import app.databinding.HomeBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.solvofen.lumiapp.common.preferences.AppPreferences
import app.ui.theme.ThemedContent
import tracking.StateTracking

class HomeActivity : BaseActivity<HomeBinding, HomeViewModel>() {

    override val viewModel: HomeViewModel by viewModel()
    private val partnersViewModel: SpotlightPartnersViewModel by viewModel()
    override val layoutId: Int = R.layout.home

    private val preferences: AppPreferences by inject()
    private val analytics: AnalyticsFlows by inject()
    private val logger: StateTracking by inject()
    private val remoteConfigsManager: RemoteConfigsManager by inject()

    lateinit var navController: NavController

    /**
     * Registered in init, before the activity is created, because result launchers must be
     * registered before the activity reaches STARTED.
     */
    private lateinit var notificationPermission: ActivityResultLauncher<String>

    init {
        notificationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }
    }

    /**
     * Returns true when this activity handled the effect, and false for any effect type it does
     * not recognise.
     */
    override fun handleEffect(effect: ViewEffect): Boolean {
        when (effect) {
            AppUpdateDownloadedAction.instance -> {
                val title = getString(R.string.snackbar_title)
                val body = getString(R.string.string_details_download_and_install)
                showAlertDialog(
                    title,
                    body,
                    onClick = { viewModel.completeUpdate() },
                    actionBtn = getString(R.string.complete),
                )
            }

            is ShowRequestPushDialogAction -> {
                // The runtime POST_NOTIFICATIONS permission exists only from API 33. The dialog
                // opens only there, and only while the permission is denied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_DENIED
                ) {
                    val action =
                        NotificationPermissionDirections(true)
                    navController.navigate(action)
                }
            }

            is ShowPaymentErrorDialog -> {
                // Passes the effect's title and description into the payment-failed dialog
                // destination.
                val direction = PaymentFailedDialogArgs(effect.title, effect.description)
                navController.navigate(direction)
            }

            is MainDestination.BackToDestination ->
                navController.popBackStack(resources.getIdentifier(effect.routeName, "id", packageName), false)

            else -> return false
        }
        // Every matched branch falls through to here, including a push-dialog effect that showed
        // nothing because the permission was already granted.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes false into ThemedContent and invokes HomeScreenContent's composable with the
        // current composer and no change flags.
        binding.composeView.setContent {
            ThemedContent(false) { HomeScreenContent(this@HomeActivity).invoke(currentComposer, 0) }
        }

        observe()

        // The stored integer is matched against RequestPushStatus ordinals. For example, a stored
        // 1 selects the second constant. If no ordinal matches, first throws
        // NoSuchElementException.
        val pushStatus = viewModel.generalPreferences.getCurrencyIndex()
        val status = RequestPushStatus.values().first { it.ordinal == pushStatus }
        if (status.showInOnBoarding()) {
            viewModel.sendEffect(ShowRequestPushDialogAction.instance)
        }

        viewModel.setup()
        viewModel.refreshTabDot()

        // The partners state is true while the corporate spotlight count is below 3. A count of 2
        // gives true, and a count of 3 gives false.
        partnersViewModel.dismissedState.value =
            partnersViewModel.spotlightCorporatePartnersUseCase.generalPreferences.getCorporateSpotlightCount() < 3

        logger.reportState(State.CREATE)
        // The cast throws if the container fragment is not a NavHostFragment.
        navController = (supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .navController

        navController.addOnDestinationChangedListener(DestinationListener(this))

        viewModel.checkUpdates()
    }

    /** Dials customer service, who can book with another driver. */
    fun callCustomerServiceToBookAnotherDriver() =
        dialPhone(getString(R.string.phone_number_format, remoteConfigsManager.captchaConfig.supportPhoneNumber))

    private fun observe() {
        lifecycleScope.launch {
            // "Enable now" in the push dialog asks for the notification permission.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // This collector, like the next one, runs only while the lifecycle is at least
                // CREATED. repeatOnLifecycle cancels it when the activity is destroyed.
                viewModel.actions.collect { action ->
                    if (action is EnableNotificationsAction) {
                        notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.overlayScreenVisible.collect { visible ->
                    if (visible == null) return@collect
                    if (visible) {
                        // Pushes the same destination id that the else branch pops. This pairs
                        // every true with a matching false.
                        navController.navigate(2131362576, null, null)
                    } else {
                        // The loading dialog itself: a quick payment can set true and false before this
                        // collector runs, and then no dialog is up for a plain pop to close.
                        navController.popBackStack(2131362576, true)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.reportState(State.DESTROY)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Lets the navigation graph route a deep link when an existing instance of this activity
        // receives a new intent.
        navController.handleDeepLink(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A menu item whose id matches a destination navigates there. Any other item falls back to
        // the default handling.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        logger.reportState(State.PAUSE)
    }

    override fun onResume() {
        super.onResume()
        logger.reportState(State.RESUME)
    }

    override fun onStart() {
        super.onStart()
        logger.reportState(State.START)
    }

    override fun onStop() {
        super.onStop()
        logger.reportState(State.STOP)
    }
}
