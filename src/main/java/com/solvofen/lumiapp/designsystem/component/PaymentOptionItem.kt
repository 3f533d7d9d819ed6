/*
 * Builds payment option rows on one base layout. PaymentOptionItem places an optional leading
 * slot, a label, an optional secondary text and an optional trailing slot in a vertically centered
 * row. The other composables only fill those slots: card variants put a bordered card image in
 * front and the add variant a dashed plus icon. Trailing slots hold a radio button, an arrow or a
 * delete control. Selection and delete state come from the caller through parameters and
 * callbacks.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography

/**
 * Plus icon in the accent color, sized by the add dimensions and outlined by dashedBorder with a
 * rounded shape, three dimension values and a solid accent brush; it is the leading slot of
 * AddPaymentCardOption.
 */
internal val PaymentOptionItemKt: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Add,
        contentDescription = null,
        modifier = Modifier
            .size(AppDimens.addDashedWidth, AppDimens.addDashedHeight)
            .dashedBorder(
                RoundedCornerShape(AppDimens.addDashedRadius),
                AppDimens.addDashedSize,
                AppDimens.addDashedLength,
                AppDimens.addDashedGap,
                SolidColor(AppColors.accent)
            ),
        tint = AppColors.accent
    )
}

/**
 * When selectable is false an arrow replaces the radio button, and selected and onSelect go
 * unused.
 */
@Composable
fun AddPaymentCardOption(selectable: Boolean, text: String, selected: Boolean,
                         onSelect: () -> Unit, modifier: Modifier) {
    PaymentOptionItem(
        modifier = modifier, text = text,
        trailingSpace = {
            if (selectable) {
                RadioButton(selected = selected, onClick = onSelect)
            } else {
                Icon(
                    Icons.Rounded.KeyboardArrowRight, null,
                    Modifier.size(AppDimens.arrowIconSize),
                    tint = AppColors.arrowIconTint
                )
            }
        },
        leadingSpace = {
            PaymentOptionItemKt()
        }
    )
}

@Composable
fun PaymentCardSelectOption(
    selected: Boolean, @DrawableRes icon: Int, text: String,
    modifier: Modifier, onSelect: () -> Unit
) {
    PaymentCardOption(
        modifier = modifier, icon = icon, text = text,
        trailingSpace = {
            RadioButton(selected, onSelect)
        })
}

@Composable
fun PaymentCardDeleteOption(
    @DrawableRes icon: Int, text: String, modifier: Modifier,
    expiry: String? = null, onClickDelete: () -> Unit, deleteState: Boolean = false
) {
    PaymentCardOption(
        icon = icon, text = text,
        trailingSpace = {
            Box(Modifier.size(AppDimens.deleteButtonSize), contentAlignment = Alignment.Center) {
                // One animated color tints both the spinner and the X icon, so they change
                // together when deleteState flips.
                val progressColor by animateColorAsState(if (deleteState) AppColors.deleteActiveColor else AppColors.deleteIdleColor)
                // Scale runs from 0 to 1; at 0 the spinner is still composed but draws nothing
                // visible.
                val progressSizeAnim by animateFloatAsState(if (deleteState) 1f else 0f)
                // The spinner scales in while the delete is in progress
                CircularProgressIndicator(
                    Modifier
                        .size(AppDimens.deleteProgressSize)
                        .graphicsLayer {
                            // graphicsLayer scaling changes only drawing, not measured size, so
                            // the Box and the X icon keep their place while the spinner grows.
                            scaleX = progressSizeAnim
                            scaleY = progressSizeAnim
                        },
                    progressColor,
                    strokeWidth = AppDimens.deleteProgressStrokeWidth
                )
                // Drawn after the spinner, so it sits on top in the Box; its unbounded ripple uses
                // deleteRippleRadius, and it stays clickable whatever deleteState is.
                Icon(painter = painterResource(R.drawable.ic_x), contentDescription = null,
                    modifier = Modifier
                        .size(AppDimens.deleteIconSize)
                        .rippleClickable(onClickDelete, AppDimens.deleteRippleRadius), tint = progressColor)
            }
        },
        modifier = modifier, expiry = expiry
    )
}

/**
 * The expiry becomes the secondary text, so a non-null expiry takes the weighted slot in
 * PaymentOptionItem.
 */
@Composable
fun PaymentCardOption(
    @DrawableRes icon: Int, text: String, trailingSpace: @Composable () -> Unit,
    modifier: Modifier, expiry: String? = null
) {
    PaymentOptionItem(
        modifier = modifier, text = text,
        trailingSpace = trailingSpace, secondaryText = expiry,
        leadingSpace = {
            Image(
                painterResource(icon), null,
                modifier = Modifier
                    .size(AppDimens.cardIconSize)
                    .border(
                        BorderStroke(AppDimens.cardBorderWidth, AppColors.cardBorderColor),
                        RoundedCornerShape(AppDimens.cardCornerRadius)
                    )
            )
        }
    )
}

/**
 * Without an icon no leading slot is passed, so the label starts at the row's start edge.
 */
@Composable
fun PaymentCardSelectOption(selected: Boolean, text: String, modifier: Modifier, onSelect: () -> Unit) {
    PaymentOptionItem(
        text, modifier,
        trailingSpace = {
            RadioButton(selected, onSelect)
        })
}

@Composable
fun PaymentOptionItem(
    text: String,
    modifier: Modifier,
    secondaryText: String? = null,
    leadingSpace: @Composable (() -> Unit)? = null,
    trailingSpace: @Composable (() -> Unit)? = null
) {
    // Vertical padding is applied after the caller's modifier, so it sits inside any size or
    // background that modifier sets.
    Row(
        modifier.padding(vertical = AppDimens.optionVerticalPadding),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // The gap after the leading content exists only when that content does.
        leadingSpace?.let {
            it()
            RowSpacer(AppDimens.optionContentSpacing)
        }
        Text(
            text = text,
            color = AppColors.optionTextColor,
            style = LocalTypography.current.body
        )
        // Without secondary text, a weighted spacer pushes the trailing content to the end
        if (secondaryText != null) {
            // Here the weighted secondary text takes the remaining width instead, so the trailing
            // slot still lands at the end and long text wraps within its share.
            RowSpacer(AppDimens.secondaryTextSpacing)
            Text(
                text = secondaryText,
                modifier = Modifier.weight(1f),
                color = AppColors.secondaryTextColor,
                textAlign = TextAlign.Start,
                style = LocalTypography.current.body
            )
        } else {
            RowSpacer(1f)
        }
        // Likewise, the spacer before the trailing content is added only when that content is
        // present.
        trailingSpace?.let {
            RowSpacer(AppDimens.optionContentSpacing)
            it()
        }
    }
}
