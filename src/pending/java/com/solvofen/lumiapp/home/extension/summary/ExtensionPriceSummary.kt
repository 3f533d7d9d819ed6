/*
 * Shows a price summary for an extension from an ExtensionBreakdownResponse: a title, a tappable
 * due-amount row with a rotating chevron, a VAT caption, and a breakdown list that animates in and
 * out. A single local isExpanded flag drives three things: the chevron angle, the breakdown's
 * visibility, and the value passed to onClickChevron. Every amount goes through
 * PriceFormatter.format with the breakdown's currency. Each breakdown line is drawn by
 * SummaryItem, which puts the label on the left and the amount on the right.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.utils.PriceFormatter
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.component.RowSpacer as RowWeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun ExtensionPriceSummary(
    priceBreakdown: ExtensionBreakdownResponse,
    onClickChevron: (isExpanded: Boolean) -> Unit,
    modifier: Modifier,
) {
    // Read once here so the non-composable PriceFormatter calls below can take a Context.
    val context = LocalContext.current
    // The flag is held with remember, not rememberSaveable, so it goes back to false (collapsed)
    // when this composable leaves composition and comes back.
    var isExpanded by remember { mutableStateOf(false) }
    // Animates between 0 and 180 degrees, so the chevron turns smoothly instead of snapping to the
    // new angle when isExpanded flips.
    val expandInterpolation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "ExpandCollapseIcon",
    )
    // Remembered so the clickable row below keeps the same interaction source, and with it the
    // ripple state, across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val typography = LocalTypography.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title
        Text(
            text = stringResource(R.string.extension_details_summary),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.spacingMedium),
            color = AppColors.textPrimary,
            style = typography.titleStyle,
        )
        // In this column the spacers hold the vertical gaps between sections.
        ColumnSpacer(h = AppDimens.spacingMedium)
        // Due amount row with expand chevron
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(
                        bounded = true,
                        color = AppColors.accent,
                    ),
                    onClick = {
                        isExpanded = !isExpanded
                        onClickChevron(isExpanded)
                    },
                )
                .padding(horizontal = AppDimens.spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clickable comes before padding in the row's modifier chain, so the ripple and the
            // touch target cover the full width, padding included. The click flips isExpanded
            // before calling onClickChevron, so the callback gets the new state: tapping while
            // collapsed sets it true and calls onClickChevron(true).
            Text(
                text = stringResource(R.string.cancellation_detail_due_amount),
                color = AppColors.accent,
                style = typography.amountStyle,
            )
            RowSpacer(AppDimens.spacingSmall)
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier
                    .size(AppDimens.iconSize)
                    .graphicsLayer {
                        // expandInterpolation is read inside the graphicsLayer lambda, so each
                        // animation frame updates only the layer's rotation. At 180 the down arrow
                        // points up, which marks the expanded state.
                        rotationZ = expandInterpolation
                    },
                tint = AppColors.accent,
            )
            // RowWeightSpacer is only an import alias of RowSpacer, so this is the same RowSpacer
            // function called with 1f.
            RowWeightSpacer(1f)
            RowSpacer(AppDimens.spacingMedium)
            Text(
                text = PriceFormatter.format(
                    context,
                    amount = priceBreakdown.dueAmount,
                    currency = priceBreakdown.currency,
                ),
                color = AppColors.accent,
                style = typography.amountStyle,
            )
        }
        // This caption is outside AnimatedVisibility, so it shows whether or not the breakdown is
        // expanded.
        Text(
            text = stringResource(R.string.cancellation_detail_vat_label),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.spacingMedium),
            color = AppColors.textSecondary,
            style = typography.captionStyle,
        )
        ColumnSpacer(
            h = AppDimens.spacingLarge,
        )
        // Only isExpanded controls this block. Its rows are composed only while it is visible or
        // animating.
        AnimatedVisibility(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.spacingMedium),
            visible = isExpanded,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ColumnSpacer(h = AppDimens.spacingSmall)
                // The first two rows keep the accent color and no extra indent. The rows after
                // them use textSecondary and a start padding, which sets them apart as sub-items.
                SummaryItem(
                    item = stringResource(R.string.cancellation_detail_total_paid),
                    amount = PriceFormatter.format(
                        context,
                        amount = priceBreakdown.totalPaidAmount,
                        currency = priceBreakdown.currency
                    ),
                    color = AppColors.accent,
                    style = typography.rowStyle,
                    modifier = Modifier.fillMaxWidth(),
                )
                ColumnSpacer(h = AppDimens.spacingSmall)
                SummaryItem(
                    item = stringResource(R.string.total_rental),
                    amount = PriceFormatter.format(
                        context,
                        amount = priceBreakdown.newTotalAmount,
                        currency = priceBreakdown.currency
                    ),
                    color = AppColors.accent,
                    style = typography.rowStyle,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The total booking duration is divided by 3600 and truncated with toInt before it
                // goes to formatHours. For example, 7200 gives 2 and 5400 gives 1, so any
                // remainder is dropped.
                ColumnSpacer(h = AppDimens.spacingSmall)
                SummaryItem(
                    item = PriceFormatter.formatHours(
                        priceBreakdown.totalBookingDuration.div(3600).toInt(),
                        context
                    ),
                    amount = PriceFormatter.format(
                        context,
                        amount = priceBreakdown.rentalSum,
                        currency = priceBreakdown.currency
                    ),
                    color = AppColors.textSecondary,
                    style = typography.rowStyle,
                    modifier = Modifier
                        .padding(start = AppDimens.spacingMedium)
                        .fillMaxWidth(),
                )
                ColumnSpacer(h = AppDimens.spacingSmall)
                // The rows for discount, insurance and extras appear only when their amount is
                // greater than zero. Each one brings its own trailing spacer, so leaving a row out
                // does not leave a double gap.
                if (priceBreakdown.discount > 0) {
                    // The minus sign is put before the formatted value, so the discount reads as a
                    // deduction even though the amount checked above is positive.
                    SummaryItem(
                        item = stringResource(R.string.cancellation_detail_discount),
                        amount = "-" + PriceFormatter.format(
                            context,
                            amount = priceBreakdown.discount,
                            currency = priceBreakdown.currency
                        ),
                        color = AppColors.textSecondary,
                        style = typography.rowStyle,
                        modifier = Modifier
                            .padding(start = AppDimens.spacingMedium)
                            .fillMaxWidth(),
                    )
                    ColumnSpacer(h = AppDimens.spacingSmall)
                }
                if (priceBreakdown.insurance > 0) {
                    SummaryItem(
                        item = stringResource(R.string.trip_insurance_label),
                        amount = PriceFormatter.format(
                            context,
                            amount = priceBreakdown.insurance,
                            currency = priceBreakdown.currency
                        ),
                        color = AppColors.textSecondary,
                        style = typography.rowStyle,
                        modifier = Modifier
                            .padding(start = AppDimens.spacingMedium)
                            .fillMaxWidth(),
                    )
                    ColumnSpacer(h = AppDimens.spacingSmall)
                }
                if (priceBreakdown.extrasAmount > 0) {
                    SummaryItem(
                        item = stringResource(R.string.aws_pro_label),
                        amount = PriceFormatter.format(
                            context,
                            amount = priceBreakdown.extrasAmount,
                            currency = priceBreakdown.currency
                        ),
                        color = AppColors.textSecondary,
                        style = typography.rowStyle,
                        modifier = Modifier
                            .padding(start = AppDimens.spacingMedium)
                            .fillMaxWidth(),
                    )
                    ColumnSpacer(h = AppDimens.spacingSmall)
                }
                // The VAT row is always shown. Its label is filled with the percentage in
                // brackets: a vatPercentage of 20 gives "(20%)".
                SummaryItem(
                    item = stringResource(
                        R.string.cancellation_detail_vat,
                        "(${priceBreakdown.vatPercentage}%)",
                    ),
                    amount = PriceFormatter.format(
                        context,
                        amount = priceBreakdown.vatAmount,
                        currency = priceBreakdown.currency
                    ),
                    color = AppColors.textSecondary,
                    style = typography.rowStyle,
                    modifier = Modifier
                        .padding(start = AppDimens.spacingMedium)
                        .fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Draws one label and amount pair in a single style and color, which the caller picks per row. The
 * caller's modifier goes on the Row, so the caller sets the width and indent.
 */
@Composable
fun SummaryItem(item: String, amount: String, color: Color, style: TextStyle, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the label take all the width the amount does not need. Because of this,
        // the amounts in stacked rows end at the same right edge.
        Text(
            text = item,
            modifier = Modifier
                .weight(1f),
            color = color,
            style = style,
        )
        // Keeps a minimum gap between the label and the amount when the label takes up most of the
        // row.
        RowSpacer(AppDimens.spacingMedium)
        Text(
            text = amount,
            color = color,
            style = style
        )
    }
}
