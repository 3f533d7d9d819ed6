/*
 * Shows the payment choices for a booking once the view model's options have loaded, and sends the
 * user's picks back to the view model. PaymentSelectionScreen collects three state flows.
 * PaymentSelectionContent then draws a pay-now section, a pay-later section, both or neither,
 * depending on which options are present. Picking a card, picking the add-card entry or picking
 * pay later each write a SelectionState into viewModel.cardState. The CVV input from the mediator
 * flow is passed down as a composable slot.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.payment.PaymentMethod
import app.payment.PaymentOptionsState
import app.payment.SelectionState
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import app.ui.components.HeightSpacer
import app.payment.ui.PayNowSection
import app.payment.ui.PaymentOptionSection
import com.garvatro.frames.cvvinputfield.api.CVVComponentMediator
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.formatPriceFromString
import com.solvofen.lumiapp.data.models.card.Card

@Composable
internal fun PaymentSelectionContent(
    inputField: @Composable (() -> Unit),
    selectionState: SelectionState,
    options: PaymentOptionsState,
    onSelectCard: (Card) -> Unit,
    onClickAddCard: () -> Unit,
    onSelectAddCard: () -> Unit,
    onSelectPayLater: () -> Unit,
    modifier: Modifier,
) {
    // A section is drawn only when its option is the matching PaymentMethod subtype. Any other
    // value, including null, skips that section and can leave only the spacer.
    Column(modifier = modifier) {
        (options.payNow as? PaymentMethod.PayNow)?.also { payNow ->
            PayNowSection(inputField, selectionState, payNow, onSelectCard, onSelectAddCard, onClickAddCard)
        }

        (options.payLater as? PaymentMethod.PayLater)?.also { payLater ->
            PaymentOptionSection(selectionState, payLater, onSelectPayLater)
        }
        HeightSpacer(Dimens.defaultSpacing)
    }
}

/**
 * This is a composable only so it can read the current Context from LocalContext, which means it
 * can be called only during composition.
 */
@Composable
internal fun formatPrice(price: String, currency: String): String {
    val context = LocalContext.current
    return formatPriceFromString(context, price, currency)
}

@Composable
internal fun PaymentSelectionScreen(viewModel: PaymentSelectionViewModel) {
    val paymentOptions by viewModel.paymentOptions.collectAsState()
    val selectionState by viewModel.cardStateFlow.collectAsState()
    val cvvMediator by viewModel.mediatorFlow.collectAsState()

    (paymentOptions as? UiResult.Success)?.also {
        PaymentSelectionContent(
            inputField = {
                (cvvMediator as CVVComponentMediator).CVVComponent()
            },
            selectionState = selectionState,
            options = it.data,
            onSelectCard = { state ->
                viewModel.cardState.value = SelectionState.CardSelected(state)
            },
            onClickAddCard = viewModel::onClickAddCard,
            onSelectAddCard = {
                viewModel.cardState.value = SelectionState.CardSelected(null)
            },
            onSelectPayLater = {
                viewModel.cardState.value = SelectionState.AutoSelection
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
