/*
 * Builds the pay-now section inside a caller's column: a header with the price and an optional
 * savings line, a spacer, then a bordered list of saved cards followed by add-card content from
 * ClickableContentLambda. The section type supplies the title, tag and price formatting, and
 * defaults to Booking. Selection state and the select and add-card callbacks pass straight through
 * to the card rows and the add-card content, so this composable keeps no state of its own.
 */
package app.payment.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import app.ui.components.HeightSpacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.payment.PaymentMethod
import app.payment.SelectionState
import com.solvofen.lumiapp.home.common.PaymentSectionHeader
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.home.common.payment.PayNowSectionType

@Composable
internal fun ColumnScope.PayNowSection(
    inputField: @Composable () -> Unit,
    selectionState: SelectionState,
    paymentOption: PaymentMethod.PayNow,
    onSelectCard: (SavedCard) -> Unit,
    onSelectAddCard: () -> Unit,
    onClickAddCard: () -> Unit,
    sectionType: PayNowSectionType = PayNowSectionType.Booking,
) {
    PaymentSectionHeader(
        title = stringResource(sectionType.title),
        price = sectionType.priceFormat(paymentOption.finalPrice, paymentOption.currency),
        tag = sectionType.tag,
        offerPrice = if (paymentOption.savings > 0.0) {
            {
                // paymentSectionHeaderContent returns a lambda, which is applied at once to this
                // slot's receiver.
                paymentSectionHeaderContent(
                    amountInfo = paymentOption,
                )(this)
            }
        } else {
            null
        },
        modifier = Modifier
            .padding(horizontal = Dimens.contentPadding)
            .fillMaxWidth(1f)
    )

    HeightSpacer(Dimens.contentPadding)

    CardList(
        cards = paymentOption.savedCards,
        modifier = Modifier
            .padding(horizontal = Dimens.contentPadding)
            .fillMaxWidth(1f)
            .border(
                border = BorderStroke(Dimens.borderWidth, AppColors.border),
                shape = RoundedCornerShape(Dimens.cornerRadius),
            ),
        cardOption = { card ->
            Box {
                // The input field is drawn in a Box ahead of every card row, so it repeats once
                // per saved card.
                inputField.invoke()
            }
            cardItemContent(
                selectionState = selectionState,
                onCardSelected = onSelectCard,
                iconContent = {},
            )(card)
        },
        additionalContent = {
            ClickableContentLambda(
                paymentOption = paymentOption,
                selectionState = selectionState,
                onSelectAddCard = onSelectAddCard,
                onClickAddCard = onClickAddCard,
            )
        },
    )
}
