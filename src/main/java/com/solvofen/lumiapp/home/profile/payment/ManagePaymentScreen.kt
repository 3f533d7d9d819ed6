/*
 * Renders the saved-card management screen from three state flows of ManagePaymentViewModel: the
 * card list, the selected card and whether the add-new item shows. An empty list gets a centred
 * icon-and-message placeholder. Otherwise an animated add-new item sits above one selectable row
 * per card. Clicks write straight into the view model's mutable flows, and collectAsState carries
 * those changes back so the screen recomposes.
 */
package com.solvofen.lumiapp.home.profile.payment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import colors.cardBackground
import colors.emptyStateTextColor
import com.solvofen.lumiapp.R
import app.payment.ui.imageId
import com.solvofen.lumiapp.home.extension.summary.SummaryItem
import components.FilterCompose
import app.ui.components.HeightSpacer as VerticalSpacer
import dimens.cornerRadius
import dimens.emptyStateIconSize
import dimens.emptyStateSpacing
import dimens.iconTextSpacing
import dimens.itemVerticalPadding
import dimens.screenPadding
import dimens.sectionPadding
import com.solvofen.lumiapp.home.mybooking.ui.ScreenContentRenderer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun EmptyPaymentState(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Matching spacers above the icon and below the text give the placeholder equal space at
        // top and bottom inside its rounded background.
        VerticalSpacer(emptyStateSpacing)
        Icon(
            painter = painterResource(id = 2131230947),
            contentDescription = null,
            modifier = Modifier.size(emptyStateIconSize)
        )
        VerticalSpacer(iconTextSpacing)
        Text(
            text = stringResource(id = 2132017847),
            color = emptyStateTextColor,
            style = LocalAppTypography.current.body
        )
        VerticalSpacer(emptyStateSpacing)
    }
}

@Composable
fun ManagePaymentScreen(viewModel: ManagePaymentViewModel) {
    // Each flow is read as Compose state, so every new value recomposes the screen; cards starts
    // as an empty list until the repository emits, so the empty state can appear briefly first.
    val savedCards by viewModel.cards.collectAsState()
    val selectedCard by viewModel.selectedCard.collectAsState()
    val formVisible by viewModel.formVisible.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Empty state when no savedCards
        if (savedCards.isEmpty()) {
            // Padding is applied before the background, so the rounded card is drawn inset from
            // the screen edges instead of touching them.
            EmptyPaymentState(
                Modifier
                    .padding(horizontal = screenPadding, vertical = sectionPadding)
                    .fillMaxWidth()
                    .background(cardBackground, RoundedCornerShape(cornerRadius))
            )
        } else {
            // The add-new item animates in and out as formVisible changes; its click sets the flag
            // to false, which hides it again.
            AnimatedVisibility(visible = formVisible) {
                // Padding on both sides of the background gives the item an outer margin and an
                // inner gap between its content and the rounded edge.
                SummaryItem(
                    modifier = Modifier
                        .padding(screenPadding)
                        .fillMaxWidth()
                        .background(cardBackground, RoundedCornerShape(cornerRadius))
                        .padding(screenPadding),
                    headingText = stringResource(id = R.string.add_new),
                    onClickDes = {
                        viewModel._formVisible.value = false
                    },
                    enabled = true, labelMessage = null
                )
            }

            // The expiry subtitle keeps the first two characters of the month and the last two of
            // the year, so month "07" and year "2027" give "07/27". A row is marked selected only
            // when its id equals the selected card's id, so no row is marked while the selection
            // is null. On click the selection is written before the confirmation action is sent,
            // so the row is already highlighted when the sheet is requested.
            ScreenContentRenderer(
                items = savedCards,
                modifier = Modifier.fillMaxWidth(),
            ) { card ->
                FilterCompose(
                    imageResId = card.scheme.imageId,
                    title = stringResource(
                        R.string.card_number,
                        card.last4Digit
                    ),
                    modifier = Modifier
                        .padding(vertical = itemVerticalPadding)
                        .fillMaxWidth()
                        .padding(horizontal = screenPadding),
                    subTitle = stringResource(
                        R.string.expiry_date_only,
                        "${card.expiryMonth.take(2)}/${card.expiryYear.takeLast(2)}"
                    ),
                    isSelected = card.id == selectedCard?.id,
                    onFilterClick = {
                        viewModel._selectedCard.value = card
                        // A chosen card can be removed: the screen asks to confirm its deletion.
                        viewModel.sendAction(OpenConfirmationSheetAction(card))
                    }
                )
            }
        }
    }
}
