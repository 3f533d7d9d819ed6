/*
 * Renders the payment part of the extension summary as a lazy list item: a full-width Column that
 * shows the pay-now section only when paymentState.payNow is a PaymentMethod.PayNow, and always
 * ends with a spacer.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.home.common.payment.PayNowSectionType
import app.ui.components.SectionDivider
import app.ui.components.HeightSpacer as VerticalSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import app.payment.PaymentMethod
import app.payment.PaymentOptionsState
import app.payment.SelectionState
import app.payment.ui.PayNowSection

class PaymentOptionsItem(
    val paymentState: PaymentOptionsState,
    val header: @Composable () -> Unit,
    val callbacks: SelectionState,
    val onCardSelected: (Card) -> Unit,
    val onPayNow: () -> Unit,
    val onAddCard: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Copying the value to a local val lets the is-check smart cast payNow for the call
            // below.
            val payNow = paymentState.payNow
            if (payNow is PaymentMethod.PayNow) {
                SectionDivider()
                // The callbacks are remapped: onPayNow goes to onSelectAddCard and onAddCard goes
                // to onClickAddCard. ExtensionSummaryContent fills these from its onPrimaryAction
                // and onSecondaryAction.
                PayNowSection(
                    inputField = header,
                    selectionState = callbacks,
                    paymentOption = payNow,
                    onSelectCard = onCardSelected,
                    onSelectAddCard = onPayNow,
                    onClickAddCard = onAddCard,
                    sectionType = PayNowSectionType.Extension
                )
            }
            VerticalSpacer(Dimens.horizontalPadding)
        }
    }
}
