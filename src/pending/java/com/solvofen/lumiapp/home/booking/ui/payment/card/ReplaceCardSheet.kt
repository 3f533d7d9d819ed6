/*
 * Reads the saved cards and the card being deleted from ReplaceCardViewModel and draws them below
 * a title and a description. Each delete tap goes to viewModel.deleteCard with that card. The row
 * whose id matches the card in deletingCardFlow shows its loading state. Nothing here changes the
 * list itself, so a deleted card leaves the sheet only when the cards flow emits again.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.component.paymentCardDeleteOption
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.home.common.PaymentCards
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/**
 * Being an extension on ColumnScope, its spacers and texts stack inside the caller's column. It
 * lists the saved cards, each with a delete action.
 */
@Composable
fun ColumnScope.ReplaceCardSheet(viewModel: ReplaceCardViewModel) {
    val cards by viewModel.cards.collectAsState()
    // When this is null, deletingCard?.id is null, so no row shows loading unless a card's own id
    // is null.
    val deletingCard by viewModel.deletingCardFlow.collectAsState()
    // The spacers sit before the texts because this content stacks directly in the caller's column
    // and has no padding of its own.
    ColumnSpacer(AppDimens.contentSpacing)
    Text(
        text = stringResource(R.string.replaceCardTitle),
        style = LocalTypography.current.sheetTitleStyle,
        color = AppColors.sheetTitleText
    )
    ColumnSpacer(AppDimens.smallSpacing)
    Text(
        text = stringResource(R.string.replaceCardDescription),
        style = LocalTypography.current.sheetBodyStyle,
        color = AppColors.secondaryText
    )

    ColumnSpacer(AppDimens.largeSpacing)

    // cards starts as an empty list until the repository emits, so the list can first render
    // empty.
    PaymentCards(
        cards,
        { card ->
            paymentCardDeleteOption(
                paymentCardIcon = card.scheme.iconResId,
                cardName = stringResource(R.string.endingIn, card.last4Digit),
                modifier = Modifier.fillMaxWidth(1f),
                onDeleteClicked = { viewModel.deleteCard(card) },
                isLoading = card.id == deletingCard?.id,
            )
        },
        modifier = Modifier.fillMaxWidth(1f),
    )
    // The trailing spacer keeps the last card clear of the column's bottom edge.
    ColumnSpacer(AppDimens.largeSpacing)
}
