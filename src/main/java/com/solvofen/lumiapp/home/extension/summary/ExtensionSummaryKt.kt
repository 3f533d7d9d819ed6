/*
 * Shows the extension payment summary: a title, a tappable row with a rotating chevron and the
 * amount due, a VAT-included note, and a breakdown that can be expanded. The local isOpen flag
 * drives both the chevron's rotation and the visibility of the breakdown. Each tap flips the flag
 * first and then reports the new value through onClickChevron, so the caller is notified but does
 * not own the state. Every amount is formatted with the response's currency through
 * context.formatPrice. SummaryRow lays out each label and amount pair.
 */
@file:JvmName("ExtensionSummaryKt")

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
import androidx.compose.material.ripple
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
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.StyledText
import com.solvofen.lumiapp.common.utils.formatDuration
import com.solvofen.lumiapp.common.utils.formatPrice
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import icons.ChevronDown
import app.ui.components.WidthSpacer as HorizontalSpacer
import app.ui.components.HeightSpacer as VerticalSpacer
import app.ui.components.RowWeightSpacer as WeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun ExtensionSummary(
    priceBreakdown: ExtensionBreakdownResponse,
    onClickChevron: (Boolean) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // The expanded state is remembered within this composition and starts collapsed, so it resets
    // if the composable leaves the composition.
    var isOpen by remember { mutableStateOf(false) }
    // The angle animates between 0 and 180 degrees, so the chevron turns upside down while the
    // details are open.
    val angle: Float by animateFloatAsState(
        targetValue = if (isOpen) 180f else 0f,
        label = "ExpandCollapseIcon",
    )

    // The remembered interaction source keeps the ripple's press state stable across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.booking_summary_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.heading3
        )
        VerticalSpacer(Dimens.contentPadding)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    interactionSource,
                    ripple(bounded = true, color = AppColors.primary),
                    onClick = {
                        isOpen = isOpen.not()
                        onClickChevron(isOpen)
                    }
                )
                .padding(horizontal = Dimens.contentPadding)
        ) {
            Text(
                text = stringResource(R.string.payment_summary_view_details),
                color = AppColors.primary,
                style = LocalAppTypography.current.button
            )
            HorizontalSpacer(Dimens.itemSpacing)
            Icon(
                imageVector = ChevronDown,
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .graphicsLayer { rotationZ = angle },
                tint = AppColors.primary
            )
            WeightSpacer()
            HorizontalSpacer(Dimens.contentPadding)
            // The amount due is shown whether or not the breakdown is expanded.
            StyledText(
                text = context.formatPrice(
                    priceBreakdown.dueAmount,
                    priceBreakdown.currency
                ),
                color = AppColors.primary,
                style = LocalAppTypography.current.button
            )
        }
        // The VAT-included note sits directly under the tappable row and is always visible.
        Text(
            text = stringResource(R.string.common_vat_included),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            color = AppColors.textSecondary,
            style = LocalAppTypography.current.labelSmall
        )
        VerticalSpacer(Dimens.sectionSpacing)

        // The breakdown is composed only while isOpen is true, and it is animated in and out as
        // the flag changes.
        AnimatedVisibility(
            visible = isOpen,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The same gap goes before the first row and after each row except the VAT row.
                val itemSpacing = Dimens.itemSpacing
                VerticalSpacer(itemSpacing)
                SummaryRow(
                    title = stringResource(R.string.extension_total_invoice_amount),
                    subtitle = context.formatPrice(
                        priceBreakdown.totalPaidAmount,
                        priceBreakdown.currency
                    ),
                    color = AppColors.primary,
                    textStyle = LocalAppTypography.current.body,
                    modifier = Modifier.fillMaxWidth()
                )
                VerticalSpacer(itemSpacing)
                SummaryRow(
                    title = stringResource(R.string.booking_summary_total_amount),
                    subtitle = context.formatPrice(
                        priceBreakdown.newTotalAmount,
                        priceBreakdown.currency
                    ),
                    color = AppColors.primary,
                    textStyle = LocalAppTypography.current.body,
                    modifier = Modifier.fillMaxWidth()
                )
                VerticalSpacer(itemSpacing)
                // The duration is divided by 3600 and truncated with toInt, so a duration of 9000
                // gives 2 and 3599 gives 0. The indented rows below use the secondary colour to
                // show they are parts of the total above.
                SummaryRow(
                    title = context.formatDuration((priceBreakdown.totalBookingDuration / 3600).toInt()),
                    subtitle = context.formatPrice(
                        priceBreakdown.rentalSum,
                        priceBreakdown.currency
                    ),
                    color = AppColors.textSecondary,
                    textStyle = LocalAppTypography.current.body,
                    modifier = Modifier
                        .padding(start = Dimens.contentPadding)
                        .fillMaxWidth()
                )
                VerticalSpacer(itemSpacing)
                // The discount row and its spacer appear only for a positive discount. A zero or
                // negative discount hides both. When shown, the amount is prefixed with a minus
                // sign, so 5 is displayed as the formatted price of 5 with a leading "-".
                if (priceBreakdown.discount > 0) {
                    SummaryRow(
                        title = stringResource(R.string.booking_summary_discount),
                        subtitle = "-${
                            context.formatPrice(
                                priceBreakdown.discount,
                                priceBreakdown.currency
                            )
                        }",
                        color = AppColors.textSecondary,
                        textStyle = LocalAppTypography.current.body,
                        modifier = Modifier
                            .padding(start = Dimens.contentPadding)
                            .fillMaxWidth()
                    )
                    VerticalSpacer(itemSpacing)
                }
                // The insurance row appears only when insurance is above zero.
                if (priceBreakdown.insurance > 0) {
                    SummaryRow(
                        title = stringResource(R.string.booking_summary_insurance),
                        subtitle = context.formatPrice(
                            priceBreakdown.insurance,
                            priceBreakdown.currency
                        ),
                        color = AppColors.textSecondary,
                        textStyle = LocalAppTypography.current.body,
                        modifier = Modifier
                            .padding(start = Dimens.contentPadding)
                            .fillMaxWidth()
                    )
                    VerticalSpacer(itemSpacing)
                }
                // The extras row is shown only when extrasAmount is positive, and it uses the
                // extensions string as its title.
                if (priceBreakdown.extrasAmount > 0) {
                    SummaryRow(
                        title = stringResource(R.string.extensions),
                        subtitle = context.formatPrice(
                            priceBreakdown.extrasAmount,
                            priceBreakdown.currency
                        ),
                        color = AppColors.textSecondary,
                        textStyle = LocalAppTypography.current.body,
                        modifier = Modifier
                            .padding(start = Dimens.contentPadding)
                            .fillMaxWidth()
                    )
                    VerticalSpacer(itemSpacing)
                }
                // The VAT row is always shown. The percentage is wrapped in parentheses before
                // being formatted into the string resource, so 19 becomes "(19%)". This row has no
                // trailing spacer because it is the last one.
                SummaryRow(
                    title = stringResource(
                        R.string.booking_summary_vat,
                        "(${priceBreakdown.vatPercentage}%)"
                    ),
                    subtitle = context.formatPrice(
                        priceBreakdown.vatAmount,
                        priceBreakdown.currency
                    ),
                    color = AppColors.textSecondary,
                    textStyle = LocalAppTypography.current.body,
                    modifier = Modifier
                        .padding(start = Dimens.contentPadding)
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * The title takes all the remaining width through weight 1f, so a long title wraps instead of
 * pushing the subtitle out. The subtitle keeps its natural width at the end, separated from the
 * title by contentPadding. One colour and text style apply to both texts.
 */
@Composable
fun SummaryRow(
    title: String,
    subtitle: String,
    color: Color,
    textStyle: TextStyle,
    modifier: Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = color,
            style = textStyle
        )
        HorizontalSpacer(Dimens.contentPadding)
        StyledText(
            text = subtitle,
            color = color,
            style = textStyle
        )
    }
}
