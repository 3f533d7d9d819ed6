package com.solvofen.lumiapp.home.offers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cards.LmFlatCard
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.exts.reformatDate
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.partners.PartnersButton
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import geometry.Point2D
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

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
                // Tapping only hands this card's promo to the caller's action. The card itself
                // never touches the clipboard or the snackbar.
                Button(
                    onClick = {
                        showSnackBar(item)
                    },
                    modifier = Modifier.semantics { no() },
                    content = TextButtonContent
                )
            }
            // A null description renders as empty text, so the card keeps the same layout either
            // way.
            Text(
                item.description?.let { it.localized() } ?: "",
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.textBody,
                style = LocalAppTypography.current.body
            )
            // reformatDate can return null. The expiry line appears only when it yields a
            // non-empty string.
            reformatDate(
                dateString = item.validTo,
                inputFormat = stringResource(R.string.network_date),
                outputFormat = stringResource(R.string.expiry_validity)
            )?.let {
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

@Composable
fun OffersList(
    analytics: AnalyticsFlows,
    list: List<Promo>,
    showHeader: Boolean,
    onClickPartnerOffers: () -> Unit,
    onPartnerCardPlaced: (Point2D) -> Unit
) {

    val context = LocalContext.current
    // Remembered so that one host state survives recomposition and is shared by every card's copy
    // action.
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    val clipboardManager = LocalClipboardManager.current
    // This scope is tied to the composable, so snackbars launched from it are cancelled when it
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val spacing = Dimens.screenPadding

    // The Box lets the snackbar host float over the list at the bottom instead of taking up a list
    // row.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .semantics { no() },
            contentPadding = PaddingValues(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // The partners header is the first list item, so it scrolls together with the offers.
            if (showHeader) {
                item {
                    PartnersButton(
                        modifier = Modifier.semantics { no() }
                            .onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
                                onPartnerCardPlaced(layoutCoordinates)
                            },
                        onClick = onClickPartnerOffers
                    )
                }
            }
            items(list) { promoItem ->
                val modifier = Modifier.semantics { OfferTagSemantics(promoItem).invoke(this) }
                // A new action is built for each row so that it captures that row's promo.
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

        // Declared after the list so it is drawn on top of it.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            snackbar = SnackbarContent
        )
    }
}
