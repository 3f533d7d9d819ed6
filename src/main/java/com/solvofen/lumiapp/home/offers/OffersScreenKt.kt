/*
 * Renders the offers tab from the view model's offers result. A loaded non-empty promo list is
 * shown, an empty one goes to the fragment's empty state, a failure gets a retry, and anything
 * else shows a loader. Once the partner card is placed, its window bounds are remembered, and the
 * spotlight popup uses them to draw its callout just below the card. The spotlight's view model is
 * activity-scoped, so its show state is shared beyond this fragment.
 */
package com.solvofen.lumiapp.home.offers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.LoadingIndicator
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.home.partners.CallOutLambdas
import com.solvofen.lumiapp.home.partners.SpotlightPartnersViewModel
import org.koin.compose.viewmodel.koinViewModel
import spotlight.showSpotlightContent
import spotlight.showSpotlightPopup

/**
 * The offers tab: the promotions as copyable cards, headed by the partners card when corporate
 * partners are on (remote config); the empty state when there are none; a retry when they failed to
 * load. The spotlight over the partners card shows while the shared spotlight state asks for it.
 */
@Composable
fun OffersScreenContent(
    fragment: OffersFragment,
    onViewPartnersClick: () -> Unit,
    onSpotlightDismiss: () -> Unit,
    onSpotlightClose: () -> Unit,
    snackbar: @Composable (SnackbarData) -> Unit,
    retryButtonContent: @Composable RowScope.() -> Unit,
) {
    val viewModel = fragment.viewModel
    // Scoping this view model to the activity means every screen in the activity that asks for it
    // gets the same spotlight state.
    val spotlight = koinViewModel<SpotlightPartnersViewModel>(viewModelStoreOwner = fragment.requireActivity())
    // This value is handed straight to showSpotlightPopup as the flag that decides whether the
    // popup shows.
    val showSpotlight by spotlight.dismissed.collectAsState()
    val offers by viewModel.offersResult.collectAsState()
    // Stays null until the partner card reports its placement, and it is remembered so the anchor
    // survives recompositions.
    var partnerCardBounds by remember { mutableStateOf<Rect?>(null) }

    when (val result = offers) {
        is UiResult.Success -> {
            // A payload that is not a ListResponse becomes null, and any elements that are not
            // Promo are dropped. Either case can end in the empty state below.
            val list = (result.data as? ListResponse<*>)?.data?.filterIsInstance<Promo>()
            if (list.isNullOrEmpty()) {
                // This is called from composition, so it runs again on every recomposition of this
                // branch rather than once.
                fragment.showEmptyState()
            } else {
                OffersList(
                    analytics = viewModel.analytics,
                    list = list,
                    showHeader = viewModel.config.featureFlags.corporatePartnersEnabled,
                    onClickPartnerOffers = onViewPartnersClick,
                    onPartnerCardPlaced = { partnerCardBounds = it.boundsInWindow() }
                )
            }
        }
        is UiResult.Failure -> OffersFailure(result.throwable, { viewModel.setup() }, snackbar, retryButtonContent)
        else -> LoadingIndicator()
    }

    // The popup gets bounds that may still be null. When they are known, the callout is offset
    // down to the card's bottom edge in window pixels.
    showSpotlightPopup(showSpotlight, partnerCardBounds, onSpotlightDismiss, onSpotlightClose) { bounds ->
        showSpotlightContent(
            modifier = Modifier
                .offset { IntOffset(0, bounds.bottom.toInt()) }
                .padding(horizontal = Dimens.horizontalPadding)
                .fillMaxWidth(),
            content = CallOutLambdas.callOutContent
        )
    }
}

/** The offers failed to load: the reason in a snackbar and a button that loads them again. */
@Composable
private fun OffersFailure(
    error: Throwable,
    onRetry: () -> Unit,
    snackbar: @Composable (SnackbarData) -> Unit,
    retryButtonContent: @Composable RowScope.() -> Unit,
) {
    // The host is remembered so the snackbar started by the effect keeps its state across
    // recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // A throwable without a message falls back to the generic something-went-wrong string.
    val message = error.message ?: stringResource(R.string.text_something_went_wrong)
    // The effect is keyed on the throwable, so the snackbar shows once per failure and again when
    // a retry fails with a new error.
    LaunchedEffect(error) { snackbarHostState.showSnackbar(message) }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The retry calls the view model's setup, which replaces this failure state with a new
            // offers result.
            Button(onClick = onRetry, content = retryButtonContent)
        }
        // The host sits at the bottom of the full-size Box and draws each message with the
        // caller's snackbar composable.
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter), snackbar = snackbar)
    }
}
