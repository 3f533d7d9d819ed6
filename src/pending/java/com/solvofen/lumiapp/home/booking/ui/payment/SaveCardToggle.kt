/*
 * Renders an opt-in row for saving the card: a title with an offer tag and a description on the
 * left, and a switch on the right. The switch's position is read from the view model's
 * saveCardFlow, and each toggle writes the new value into saveCard, so the view model holds the
 * state and this composable only reflects and forwards it.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.component.Tag
import com.solvofen.lumiapp.designsystem.component.TagType
import com.solvofen.lumiapp.designsystem.component.tagColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun SaveCardToggle(viewModel: PayByCardViewModel) {
    Row(Modifier.fillMaxWidth(1f).padding(AppDimens.contentSpacing)) {
        // Collecting as State recomposes this row whenever the flow emits; with no initial value
        // passed, the flow must be a StateFlow, whose current value shows on first composition.
        val checked by viewModel.saveCardFlow.collectAsState()
        // Weight 1 gives this column all width left after the spacer and switch, so long strings
        // wrap instead of pushing the switch off the row.
        Column(Modifier.weight(1f)) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.saveForFaster),
                    style = LocalTypography.current.titleStyle,
                    color = AppColors.titleText
                )
                RowSpacer(AppDimens.smallSpacing)
                Tag(
                    type = TagType.OFFER,
                    text = stringResource(R.string.offer),
                    colors = tagColors(AppColors.offerTag)
                )
            }
            ColumnSpacer(AppDimens.smallSpacing)
            Text(
                text = stringResource(R.string.saveForFasterDescription),
                style = LocalTypography.current.bodyStyle,
                color = AppColors.bodyText
            )
        }
        RowSpacer(AppDimens.mediumSpacing)
        // The switch is controlled: a tap does not move it by itself, it only shows the new
        // position once saveCardFlow emits the value written here.
        Switch(
            checked = checked,
            onCheckedChange = { viewModel.saveCard.value = it },
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppColors.switchThumbChecked,
                checkedTrackColor = AppColors.switchTrackChecked,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = AppColors.secondaryText,
            ),
        )
    }
}
