/*
 * Renders the pay-later choice as a price card with the formatted final price and currency of the
 * PayLater option, a spacer, and then a bordered selectable row. The row shows as selected only
 * while the selection state is AutoSelection. Any other state, including a card selection, leaves
 * it unselected. Both the row's onSelect and its clickable modifier call onSelectPayLater, so the
 * caller owns the state change.
 */
package app.payment.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.payment.PaymentMethod
import app.payment.SelectionState
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.HeightSpacer
import app.ui.components.SelectableOption
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.booking.ui.payment.formatPrice

@Composable
fun PaymentOptionSection(
    selectionState: SelectionState,
    paymentOption: PaymentMethod.PayLater,
    onSelectPayLater: () -> Unit
) {
    val isSelected = selectionState is SelectionState.AutoSelection
    PriceCard(
        title = stringResource(R.string.pay_later_tag),
        price = formatPrice(paymentOption.finalPrice, paymentOption.currency),
        modifier = Modifier
            .padding(horizontal = Dimens.spacing)
            .fillMaxWidth()
    )
    HeightSpacer(Dimens.spacing)
    SelectableOption(
        text = stringResource(R.string.pay_on_pick_up),
        selected = isSelected,
        onSelect = onSelectPayLater,
        modifier = Modifier
            .padding(horizontal = Dimens.spacing)
            .clickable(onClick = onSelectPayLater)
            .border(
                BorderStroke(width = Dimens.borderWidth, color = AppColors.border),
                RoundedCornerShape(Dimens.cornerRadius)
            )
            .fillMaxWidth()
            .height(Dimens.optionHeight)
            .padding(horizontal = Dimens.spacing)
    )
}
