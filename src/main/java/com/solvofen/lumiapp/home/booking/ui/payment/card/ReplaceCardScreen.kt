/*
 * Composable content for the card replacement sheet: a title, a subtitle and the saved cards, each
 * shown as a deletable row. It collects the view model's cards and selectedCard flows as state, so
 * the list recomposes when either one changes. Each row's delete click goes to
 * ReplaceCardViewModel.deleteCard.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.card

import androidx.compose.foundation.layout.ColumnScope
import app.ui.components.HeightSpacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.payment.ui.CardList
import app.payment.ui.imageId
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import app.ui.components.DeletableItem
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

object ReplaceCardScreen {

    @Composable
    fun ColumnScope.renderCards(viewModel: ReplaceCardViewModel) {
        // The list starts empty and fills once the repository flow emits, because the view model
        // shares that flow with an empty initial value.
        val cardsList by viewModel.cards.collectAsState()
        val selectedCard by viewModel.selectedCard.collectAsState()

        HeightSpacer(Dimens.headerSpacing)
        Text(
            text = stringResource(R.string.payment_selection_card_update_card_title),
            color = AppColors.titleText,
            style = LocalAppTypography.current.heading2,
        )
        HeightSpacer(Dimens.titleSpacing)
        Text(
            text = stringResource(R.string.card_replace_sub_title),
            color = AppColors.subtitleText,
            style = LocalAppTypography.current.subHeading,
        )
        HeightSpacer(Dimens.sectionSpacing)
        // enabled is true only for the row whose id matches the card last clicked for deletion.
        // Before any click selectedCard is null, so every row gets enabled = false. Each row's
        // text shows the card's last four digits through the card_ending string.
        CardList(
            cardsList,
            cardOption = { item ->
                DeletableItem(
                    iconRes = item.scheme.imageId,
                    text = stringResource(R.string.card_ending, item.last4Digit),
                    enabled = item.id == selectedCard?.id,
                    modifier = Modifier
                        .padding(vertical = Dimens.itemPadding)
                        .fillMaxWidth(),
                    onClickDelete = {
                        viewModel.deleteCard(item)
                    },
                )
            },
            modifier = Modifier
                .fillMaxWidth(),
        )
        HeightSpacer(Dimens.sectionSpacing)
    }
}
