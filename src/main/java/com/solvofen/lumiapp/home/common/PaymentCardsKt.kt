/*
 * Lays out a caller-supplied row for each card in a column, separated by inset outline-colored
 * dividers, with an optional footer placed after the last card.
 */
package com.solvofen.lumiapp.home.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun CardDivider(modifier: Modifier) {
    Divider(
        modifier = modifier.padding(horizontal = AppDimens.contentPadding),
        color = AppColors.outline,
    )
}


@Composable
fun PaymentCards(
    cards: List<Card>,
    cardOption: @Composable ((Card) -> Unit),
    modifier: Modifier,
    footer: (@Composable () -> Unit)? = null,
) {
    Column(modifier = modifier) {
        cards.forEachIndexed { index, card ->
            cardOption(card)

            // A divider goes only between rows, so three cards give two dividers and a single card
            // gives none.
            if (index < cards.lastIndex) {
                CardDivider(modifier = Modifier.fillMaxWidth())
            }

        }

        if (footer != null) {

            // The divider before the footer is skipped when there are no cards, so an empty list
            // shows the footer alone.
            if (cards.isNotEmpty()) {
                CardDivider(modifier = Modifier.fillMaxWidth())
            }

            footer()
        }
    }
}
