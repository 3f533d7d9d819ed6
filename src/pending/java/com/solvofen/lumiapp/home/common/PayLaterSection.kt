/*
 * Renders the pay-later payment block: a header showing the option's formatted amount and
 * currency, a gap, and a bordered radio option. Selection is read from selectionState and taps are
 * forwarded to onSelectPayLater, so the composable keeps no state of its own.
 */
package com.solvofen.lumiapp.home.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.component.paymentCardRadioOption
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.home.booking.ui.payment.paymentOptionDescription

import com.solvofen.lumiapp.designsystem.foundation.AppColors

import model.PaymentOption
import model.PaymentSelectionState

@Composable
fun PayLaterSection(
    selectionState: PaymentSelectionState,
    paymentOption: PaymentOption.PayLater,
    onSelectPayLater: () -> Unit
) {
    // The radio shows as selected whenever selectionState is the Selected variant, and every other
    // variant leaves it off.
    val isPayLaterSelected = selectionState is PaymentSelectionState.Selected
    val title = stringResource(R.string.tamara_tabby_title)
    val description = paymentOptionDescription(paymentOption.amount, paymentOption.currency)

    PaymentSectionHeader(
        title,
        description,
        modifier = Modifier
            .padding(horizontal = AppDimens.screenPadding)
            .fillMaxWidth(),
    )

    ColumnSpacer(AppDimens.screenPadding)

    // onSelectPayLater is wired both as the radio's onClick and as a clickable on the whole
    // modifier. The first horizontal padding sits outside the clickable area and the border, and
    // the second insets the content inside them.
    paymentCardRadioOption(
        selected = isPayLaterSelected,
        label = stringResource(R.string.tamara_tabby_subtitle),
        onClick = onSelectPayLater,
        modifier = Modifier
            .padding(horizontal = AppDimens.screenPadding)
            .clickable(onClick = onSelectPayLater)
            .border(
                BorderStroke(AppDimens.borderWidth, AppColors.border),
                RoundedCornerShape(AppDimens.cornerRadius)
            )
            .fillMaxWidth()
            .padding(horizontal = AppDimens.screenPadding)
    )
}
