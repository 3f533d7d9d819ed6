package com.solvofen.lumiapp.home.offers

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.fragment.app.setFragmentResultListener
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource
import com.solvofen.lumiapp.home.partners.SpotlightPartnersViewModel
import app.databinding.ComposeToolbarBindingBase
import navigation.FragmentNavigation
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import results.CompanyResultListener
import routing.PartnersNavigation
import app.session.InAppReviewConstants
import spotlight.SpotlightShowingController
import app.ui.theme.ThemedContent as AppTheme
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

class OffersFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_ui_toolbar

    override val viewModel by viewModel<OffersViewModel>()

    private val analytics by inject<AnalyticsFlows>()

    private val spotlightController: SpotlightShowingController = get()

    private val config by inject<RemoteConfigsManager>()

    private val sharedViewModel: SpotlightPartnersViewModel by activityViewModel()

    /**
     * Returns true only for actions handled here. All other actions are passed to the base class.
     */
    override fun handleAction(action: UiEvent): Boolean {
        return when(action) {
            OffersAction.Partners -> {
                // The listener is registered before navigating, so a result posted under this key
                // by the partners screen reaches this fragment once it is back on screen.
                setFragmentResultListener("company_result_key", CompanyResultListener(this, 1))
                PartnersNavigation.open(FragmentNavigation.controller(this), null, PartnersPageUsageSource.Copy)
                true
            }
            else -> {super.handleAction(action);false}
        }
    }

    @Composable
    fun showEmptyState(){
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // No content description, so accessibility services skip the image and read only the
            // text below it.
            Image(
                painter = painterResource(id = R.drawable.default_offers),
                contentDescription = null
            )
            Text(text = stringResource(id = R.string.empty_offers), color = colorResource(id = R.color.greyish), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = viewModel
        vm.setup()
        // Sent once per fragment creation, unlike the tab-opened event.
        vm.analytics.sendEvent(Event("red_dot", hashMapOf<String, Any?>().apply {
            put("red_dot_enabled", vm.config.remoteSettings.isAvailable)
        }))
    }

    override fun onResume() {
        super.onResume()
        // Skipped if the fragment is detached. initialise must run before onForeground.
        context?.let {
            spotlightController.initialise(it)
            spotlightController.onForeground(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start because onStop clears the controller state.
        spotlightController.setExcludedKeys(InAppReviewConstants.DISMISSED_KEY)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so nothing set for this screen outlives its visible period.
        spotlightController.clearState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, including a return from the back stack, not only the first
        // open.
        analytics.sendEvent(Event("offer_tab_opened", hashMapOf<String, Any?>()))

        // Assumes fragment_ui_toolbar always inflates to a ComposeToolbarBindingBase. A null
        // binding or any other type throws here.
        val toolbar = (binding!! as ComposeToolbarBindingBase).mIncludedToolbar.toolbar

        setupToolbar(toolbar, getString(R.string.offers))

        val composeView = (binding!! as ComposeToolbarBindingBase).mComposeView
        // Tie the composition to the view lifecycle rather than the fragment's, so it is disposed
        // when the view is destroyed (for example on the back stack) and rebuilt with the next
        // view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme(false) {
                OffersScreenContent(
                    this@OffersFragment,
                    onViewPartnersClick = viewModel::onClickViewPartners,
                    onSpotlightDismiss = sharedViewModel::onExitSpotlight,
                    onSpotlightClose = sharedViewModel::onExitSpotlight,
                    snackbar = { data ->
                        Snackbar(
                            snackbarData = data,
                            backgroundColor = colorResource(id = R.color.snackbar_background),
                            contentColor = colorResource(id = R.color.snackbar_text)
                        )
                    },
                    retryButtonContent = {
                        Text(
                            text = stringResource(id = R.string.try_again),
                            color = AppColors.buttonText,
                            style = LocalAppTypography.current.button
                        )
                    }
                )
            }
        }
    }

}
