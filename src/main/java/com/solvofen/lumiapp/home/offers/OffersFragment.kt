/*
 * Builds the offers tab: a fragment that hosts Compose content inside a toolbar layout, plus
 * composables that draw promo cards in a scrolling list. The fragment sends analytics events,
 * drives the spotlight controller through its start, resume and stop callbacks, and handles the
 * Partners action by listening for a result and then navigating. Its Compose content passes view
 * model and shared view model callbacks down to OffersScreenContent. OffersList draws an optional
 * partners header, one PromoCard per promo and a snackbar host shared by every card.
 */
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
import app.navigation.NavigationHelper
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import results.CompanyResultListener
import routing.PartnersNavigation
import app.session.InAppReviewConstants
import app.session.SessionHandler as SpotlightShowingController
import app.ui.theme.ThemedContent
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cards.LmFlatCard
import com.solvofen.lumiapp.common.exts.reformatDate
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.partners.PartnersButton
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.home.details.ui.SnackbarLambdas

/**
 * Fragment screen whose view model is scoped to this fragment, while the spotlight view model is
 * shared with the host activity.
 */
class OffersFragment : BaseFragment<ComposeToolbarBindingBase, OffersViewModel>() {

    override val layoutId: Int = R.layout.fragment_ui_toolbar

    override val viewModel by viewModel<OffersViewModel>()

    private val analytics by inject<AnalyticsFlows>()

    /**
     * Resolved eagerly through Koin when the fragment is constructed, unlike the lazily injected
     * fields around it.
     */
    private val spotlightController: SpotlightShowingController = get()

    private val config by inject<RemoteConfigsManager>()

    /**
     * Activity-scoped, so the same instance is seen by other fragments of the activity.
     */
    private val sharedViewModel: SpotlightPartnersViewModel by activityViewModel()

    /**
     * Returns true only for OffersAction.Partners; every other action is passed to the base class
     * and false is returned whatever the base class does with it.
     */
    override fun handleAction(action: UiEvent): Boolean {
        return when(action) {
            OffersAction.Partners -> {
                // The result listener is registered before navigating, so a result that the
                // partners page sets under this key reaches the fragment on its return.
                setFragmentResultListener("company_result_key", CompanyResultListener(this, 1))
                PartnersNavigation.open(NavigationHelper.findNavController(this), null, PartnersPageUsageSource.Copy)
                true
            }
            else -> {super.handleAction(action);false}
        }
    }

    /**
     * Centres a decorative image above a bold grey message; the null content description keeps the
     * image out of accessibility services.
     */
    @Composable
    fun showEmptyState(){
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Image(
                painter = painterResource(id = R.drawable.default_offers),
                contentDescription = null
            )
            Text(text = stringResource(id = R.string.empty_offers), color = colorResource(id = R.color.greyish), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setup runs before the event is built, and the analytics and config used here belong to
        // the view model rather than to this fragment's own injected fields.
        val vm = viewModel
        vm.setup()
        // The red_dot event records whether the view model's config reports itself as available.
        vm.analytics.sendEvent(Event("red_dot", hashMapOf<String, Any>().apply {
            put("red_dot_enabled", vm.config.isAvailable)
        }))
    }

    /**
     * When the fragment is attached, the controller is initialised and then told it is in the
     * foreground on every resume; without a context both calls are skipped.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            spotlightController.initialise(it)
            spotlightController.onForeground(it)
        }
    }

    /**
     * onStart runs before onResume, so the dismissed key is excluded before the controller is
     * initialised.
     */
    override fun onStart() {
        super.onStart()
        spotlightController.setExcludedKeys(InAppReviewConstants.DISMISSED_KEY)
    }

    /**
     * Clears the controller state each time the fragment stops, which is matched by the setup in
     * the next onStart and onResume.
     */
    override fun onStop() {
        super.onStop()
        spotlightController.clearState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendEvent(Event("offer_tab_opened", hashMapOf<String, Any>()))

        // binding!! throws if the binding has not been created, so this must run after the base
        // class inflates the layout.
        val toolbar = (binding!! as ComposeToolbarBindingBase).mIncludedToolbar.toolbar

        setupToolbar(toolbar, getString(R.string.offers))

        val composeView = (binding!! as ComposeToolbarBindingBase).mComposeView
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed even though the fragment may live on.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            ThemedContent(false) {
                // Dismissing and closing the spotlight both call the same shared view model
                // method.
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

/**
 * Lays out one promo: name and code beside a button, then the description and an optional expiry
 * line.
 */
@Composable
fun PromoCard(
    item: Promo,
    modifier: Modifier,
    showSnackBar: (Promo) -> Unit
) {
    LmFlatCard(modifier = modifier) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.fillMaxWidth(1f)) {
                    Text(
                        item.name.localized(),
                        color = AppColors.textPrimary,
                        style = LocalAppTypography.current.heading6
                    )
                    Text(
                        stringResource(R.string.promo_code, item.code),
                        color = AppColors.textSecondary,
                        style = LocalAppTypography.current.subHeading
                    )
                }
                // Tapping the button hands this promo to the caller's showSnackBar callback; the
                // card itself does nothing else with the tap.
                Button(
                    onClick = {
                        showSnackBar(item)
                    },
                    modifier = Modifier.semantics { },
                    content = TextButtonContent
                )
            }
            // A null description is shown as an empty text rather than being left out.
            Text(
                item.description?.let { it.localized() } ?: "",
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.textBody,
                style = LocalAppTypography.current.body
            )
            // Converts validTo from the network date pattern to the display pattern, both taken
            // from string resources.
            reformatDate(
                dateString = item.validTo,
                fromPattern = stringResource(R.string.network_date),
                toPattern = stringResource(R.string.expiry_validity)
            )?.let {
                // The expiry line appears only when the reformatted date is neither null nor
                // empty, so a missing or unparsable date leaves the card without it.
                if (it.isNotEmpty())
                    Text(
                        text = stringResource(R.string.valid_till, it),
                        modifier = Modifier.padding(top = 14.dp),
                        color = colorResource(R.color.primary_text_medium),
                        fontSize = 12.sp
                    )
            }
        }
    }
}

/**
 * Scrolling list of promos with an optional partners header; the caller receives the header's
 * layout position and partner clicks.
 */
@Composable
fun OffersList(
    analytics: AnalyticsFlows,
    list: List<Promo>,
    showHeader: Boolean,
    onClickPartnerOffers: () -> Unit,
    onPartnerCardPlaced: (LayoutCoordinates) -> Unit
) {

    val context = LocalContext.current
    // remember keeps one host across recompositions, so every card posts to the same snackbar.
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    val clipboardManager = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()
    val spacing = Dimens.screenPadding

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .semantics { },
            contentPadding = PaddingValues(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // When present, the header is the first list item and reports its coordinates through
            // onGloballyPositioned each time it is placed.
            if (showHeader) {
                item {
                    PartnersButton(
                        modifier = Modifier.semantics { }
                            .onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
                                onPartnerCardPlaced(layoutCoordinates)
                            },
                        onClick = onClickPartnerOffers
                    )
                }
            }
            // Each promo gets its own CopyPromoCodeAction built from the shared clipboard,
            // coroutine scope, analytics, snackbar host and context, and it is passed to the card
            // as its (Promo) -> Unit callback.
            items(list) { promoItem ->
                val modifier = Modifier.semantics { OfferTagSemantics(promoItem).invoke(this) }
                val onShowSnackbarAction = CopyPromoCodeAction(
                    clipboardManager,
                    promoItem,
                    coroutineScope,
                    analytics,
                    snackbarHostState,
                    context
                )

                PromoCard(
                    promoItem,
                    modifier,
                    onShowSnackbarAction
                )
            }
        }

        // Placed after the list inside the Box, so snackbars are drawn over the list at the bottom
        // centre.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            snackbar = SnackbarLambdas.SnackbarLambda
        )
    }
}
