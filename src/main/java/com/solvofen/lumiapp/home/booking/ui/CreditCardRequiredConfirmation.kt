/*
 * Renders a centred image, message and button telling the user a credit card is needed, stacked
 * inside the caller's Column; the only outward effect is the caller's onClickConfirm, run when the
 * button is tapped.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import app.ui.components.DsButton
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/**
 * Declared on ColumnScope, so it can only be called inside a Column and can use that scope's align
 * modifier.
 */
@Composable
fun ColumnScope.CreditCardRequiredConfirmation(
    onClickConfirm: () -> Unit,
) {
    // Size comes before padding, so the whole box stays imageSize and the padding shrinks the
    // drawn image inside it; the null contentDescription makes screen readers skip it.
    Image(
        painter = painterResource(id = R.drawable.ic_no_cards),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .size(AppDimens.imageSize)
            .padding(AppDimens.paddingMedium),
    )
    ColumnSpacer(space = AppDimens.spacingSmall)
    Text(
        text = stringResource(id = R.string.credit_card_required_message),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .fillMaxWidth(1f),
        color = AppColors.bodyText,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.body
    )
    ColumnSpacer(space = AppDimens.spacingLarge)
    // The button only forwards taps to onClickConfirm; this composable keeps no state of its own.
    DsButton(
        text = stringResource(id = R.string.add_a_new_card),
        onClick = onClickConfirm,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .fillMaxWidth(1f),
    )
}
