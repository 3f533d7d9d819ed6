package app.payment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.payment.PaymentMethod
import app.payment.SelectionState
import app.ui.components.IconOptionItem
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * The add-card row that closes the saved-card list. With no saved cards it is a selectable option
 * (a tap selects the new card); once cards exist a tap asks to add one.
 */
@Composable
internal fun ClickableContentLambda(
    paymentOption: PaymentMethod.PayNow,
    selectionState: SelectionState,
    onSelectAddCard: () -> Unit,
    onClickAddCard: () -> Unit,
) {
    val empty = paymentOption.savedCards.isEmpty()
    val onClick = remember(empty, onSelectAddCard, onClickAddCard) {
        { if (empty) onSelectAddCard() else onClickAddCard() }
    }
    IconOptionItem(
        useRadio = empty,
        text = stringResource(R.string.bookings_payment_popup_cc_number_text),
        selected = selectionState is SelectionState.CardSelected,
        onSelect = onSelectAddCard,
        modifier = Modifier
            .padding(horizontal = Dimens.horizontalPadding)
            .fillMaxWidth()
            .height(Dimens.optionHeight)
            .clickable(onClick = onClick),
    )
}
