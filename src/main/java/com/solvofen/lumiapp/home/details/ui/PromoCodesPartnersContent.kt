/*
 * Shows the partners card with a spotlight anchored to it. On every layout, the card's window
 * bounds are written into remembered state. The spotlight popup receives those bounds together
 * with showSpotlight and the dismiss and close callbacks. Its content is pushed down to the card's
 * bottom edge, so the callout appears under the card.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.home.partners.CallOutLambdas
import com.solvofen.lumiapp.home.partners.PartnersButton
import spotlight.showSpotlightContent
import spotlight.showSpotlightPopup

/**
 * The promo list's compose part when corporate partners are on: the partners card (a click opens the
 * partners of the quote) and, while [showSpotlight] holds, the spotlight pointing at it.
 */
@Composable
fun PromoCodesListingContent(
    viewModel: PromoCodesListingViewModel,
    selectedPromo: MutableState<Promo?>,
    showSpotlight: Boolean,
    onPartnerCardClick: () -> Unit,
    onSpotlightDismiss: () -> Unit,
    onSpotlightClose: () -> Unit,
) {
    // The bounds are null until the card is first laid out. Remembering them keeps them across
    // recompositions, and each write triggers a recomposition so the popup sees the new rectangle.
    var cardBounds by remember { mutableStateOf<Rect?>(null) }
    PartnersButton(
        modifier = Modifier.fillMaxWidth().onGloballyPositioned { cardBounds = it.boundsInWindow() },
        onClick = onPartnerCardClick,
    )
    // The content is offset by the card's bottom edge, truncated to whole pixels. For example, a
    // card ending at 480.6 px puts the callout's top 480 px down.
    showSpotlightPopup(showSpotlight, cardBounds, onSpotlightDismiss, onSpotlightClose) { bounds ->
        showSpotlightContent(
            modifier = Modifier
                .offset { IntOffset(0, bounds.bottom.toInt()) }
                .padding(horizontal = Dimens.horizontalPadding)
                .fillMaxWidth(),
            content = CallOutLambdas.callOutContent
        )
    }
}
