/*
 * Builds the pay-now part of a payment column: a header with the formatted amount and, when money
 * is still due, a caption showing that due amount; then the saved cards as selectable rows with an
 * add-card footer, all inside a rounded bordered box. The selection state passed in decides which
 * card row appears selected and whether the add-card button is enabled. Taps are reported through
 * the callbacks, so the caller owns and updates that state.
 */
package com.solvofen.lumiapp.home.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.utils.PriceFormatter
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.component.addPaymentCardOption
import com.solvofen.lumiapp.designsystem.component.paymentCardSelectOption
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import payment.PaymentOptions
import payment.PaymentSelectionState

/**
 * Header with the amount to pay, followed by the saved cards and an add-card option.
 */
@Composable
fun ColumnScope.PayNowSection(
    selectionState: PaymentSelectionState,
    paymentOption: PaymentOptions.PayNowOption,
    onSelectCard: (Card) -> Unit,
    onSelectAddCard: () -> Unit,
    onClickAddCard: () -> Unit,
    type: PayNowSectionType = PayNowSectionType.Booking
) {
    val title = stringResource(type.title)
    // The section type formats the price: Booking uses formatPrice, while Extension keeps the
    // default and gets an empty string.
    val priceText = type.priceFormat(paymentOption.amount, paymentOption.currency)

    // The tag also comes from the type: Booking passes an empty composable and Extension passes
    // null.
    PaymentSectionHeader(
        title = title,
        price = priceText,
        modifier = Modifier
            .padding(horizontal = AppDimens.contentPadding)
            .fillMaxWidth(),
        tag = type.tag,
        tagContent = if (paymentOption.priceDue > 0) {
            {
                // This caption is only built when priceDue is above zero, so a zero or negative
                // due amount leaves tagContent null.
                val displayPrice = PriceFormatter.format(
                    LocalContext.current,
                    paymentOption.priceDue,
                    paymentOption.currency
                )


                // The due amount is formatted with the same currency as the main price and then
                // inserted into the due_price string.
                val txt = stringResource(R.string.due_price, displayPrice)
                Text(
                    text = txt,
                    modifier = Modifier.align(Alignment.End),
                    style = LocalTypography.current.caption,
                    color = AppColors.dueText
                )
            }
        } else null
    )

    // In the card list below, a row counts as selected only when the state is SelectedCard and
    // that card's id matches this card. Both the row click and its select option call
    // onSelectCard.
    ColumnSpacer(AppDimens.contentPadding)

    // Payment Cards section
    PaymentCards(
        cards = paymentOption.cards,
        cardOption = { card ->
            val isSelected = selectionState is PaymentSelectionState.SelectedCard &&
                    selectionState.card?.id == card.id

            paymentCardSelectOption(
                imageRes = card.scheme.iconResId,
                cardNumberMasked = stringResource(
                    R.string.payment_card_last_4_digit_suffix,
                    card.last4Digit
                ),
                selectOption = { onSelectCard(card) },
                isSelected = isSelected,
                modifier = Modifier
                    .padding(horizontal = AppDimens.contentPadding)
                    .fillMaxWidth()
                    .clickable { onSelectCard(card) }
            )
        },
        modifier = Modifier
            .padding(horizontal = AppDimens.contentPadding)
            .fillMaxWidth()
            .border(
                BorderStroke(AppDimens.borderWidth, AppColors.outline),
                RoundedCornerShape(AppDimens.cornerRadius)
            ),
        footer = {
            val isAddCardSelectable = paymentOption.cards.isEmpty()

            addPaymentCardOption(
                title = stringResource(id = R.string.bookings_payment_popup_cc_number_text),
                emptyState = isAddCardSelectable,
                isButtonEnabled = selectionState is PaymentSelectionState.SelectedCard,
                operation = onSelectAddCard,
                modifier = Modifier
                    .padding(horizontal = AppDimens.contentPadding)
                    .fillMaxWidth()
                    .clickable(
                        onClick = remember(isAddCardSelectable, onSelectAddCard, onClickAddCard) {
                            {
                                // With no saved cards, the add-card row acts as a selectable
                                // option and calls onSelectAddCard; once cards exist, a tap calls
                                // onClickAddCard instead. The click lambda is remembered with
                                // these three keys, so a new one is created only when one of them
                                // changes.
                                if (isAddCardSelectable) {
                                    onSelectAddCard()
                                } else {
                                    onClickAddCard()
                                }
                            }
                        }
                    )
            )
        }
    )
}
