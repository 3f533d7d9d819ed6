/*
 * Renders a card for one extension period, showing its title and formatted dates on the left and
 * an edit text-link button on the right. The caller-supplied modifier applies only to the outer
 * LmCard; inner layout uses fresh modifiers. Clicking the button calls onClickEdit directly, with
 * no state held here. The model's title is shown as is, and its dates are inserted into a string
 * resource.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import booking.ExtensionPeriodModel
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import app.ui.components.DsButton
import com.solvofen.lumiapp.designsystem.component.DsButtonStyle
import com.solvofen.lumiapp.designsystem.component.LmCard
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * There is no default for modifier, so every call site must pass one, even if it is just Modifier.
 */
@Composable
fun ExtendedBookingPeriodCard(
    extensionPeriodModel: ExtensionPeriodModel,
    modifier: Modifier,
    onClickEdit: () -> Unit,
) = LmCard(
    modifier = modifier,
    content = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(AppDimens.cardPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted column is measured after the spacer and the wrap-content button, so it
            // gets only the width left over. A long title or date line therefore wraps inside the
            // column instead of pushing the button out of the card.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                // Title text in the primary color and title style, taken from the current
                // typography composition local.
                Text(
                    text = extensionPeriodModel.title,
                    style = LocalTypography.current.titleStyle,
                    color = AppColors.textPrimary,
                )
                // This medium spacer separates the title from the dates line beneath it.
                ColumnSpacer(AppDimens.spacingMedium)
                // The dates value is passed as a format argument, so the resource string must
                // contain a matching placeholder.
                Text(
                    text = stringResource(
                        R.string.title_booking_period_value,
                        extensionPeriodModel.dates
                    ),
                    style = LocalTypography.current.bodyStyle,
                    color = AppColors.textSecondary,
                )
            }
            // This gap of one card padding sits between the text column and the button, so even a
            // wrapped title never touches the button.
            Spacer(modifier = Modifier.width(AppDimens.cardPadding))
            // wrapContentWidth sizes the button to its label, and that width is reserved before
            // the weighted column takes the remaining space.
            DsButton(
                text = stringResource(R.string.btn_edit),
                onClick = onClickEdit,
                modifier = Modifier
                    .wrapContentWidth(),
                style = DsButtonStyle.TEXT_LINK_DEFAULT,
            )
        }
    },
)
