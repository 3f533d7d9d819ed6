/*
 * Builds payment-option rows that all pass through PaymentOptionItem, which lays out an optional
 * leading slot, a title, an optional subtitle and an optional trailing slot in one vertically
 * centred Row. The public wrappers differ only in what they put in those slots: radio, arrow,
 * logo, input field or an animated delete control. No state is held here; selection and enabled
 * flags come from the caller on each recomposition.
 */
@file:JvmName("PaymentOptionsKt")

package app.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors as Colors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import com.solvofen.lumiapp.designsystem.component.rippleClickable
import app.ui.components.WidthSpacer as HorizontalSpacer
import app.ui.components.RowWeightSpacer as WeightSpacer

@Composable
fun IconOptionItem(useRadio: Boolean, text: String, selected: Boolean, onSelect: () -> Unit, modifier: Modifier) {
    // Vertical padding is appended after the caller's modifier, so it sits inside any size or
    // background the caller set; horizontal padding stays zero.
    val modifier2 = modifier.padding(horizontal = 0.dp, vertical = Dimens.itemVerticalPadding)
    PaymentOptionItem(
        text = text,
        modifier = modifier2,
        leading = PreviewComposables.PaymentOptionIcon,
        trailing = {
            if (useRadio) {
                // With useRadio the row ends in a radio bound to selected and onSelect; otherwise
                // a fixed-size arrow is drawn and no click handler is attached here.
                RadioOption(selected, onSelect, false)
            } else {
                Icon(Icons.Rounded.KeyboardArrowRight, null, Modifier.size(Dimens.iconSize), tint = Colors.iconTint)
            }
        }
    )
}

@Composable
fun DeletableItem(
    iconRes: Int,
    text: String,
    modifier: Modifier,
    subtitle: String? = null,
    onClickDelete: () -> Unit,
    enabled: Boolean = false
) {
    // The indicator and delete icon share one centred Box, so the icon, declared second, draws on
    // top of the spinner ring.
    val trailing: @Composable () -> Unit = {
        Box(modifier = Modifier.size(Dimens.trailingBoxSize), contentAlignment = Alignment.Center) {
            // One animated color feeds both spinner and icon, so toggling enabled fades them
            // between the two colors together.
            val color by animateColorAsState(if (enabled) Colors.selectedColor else Colors.unselectedColor)
            // The progress indicator is only visible while enabled
            val progressAlpha by animateFloatAsState(if (enabled) 1.0f else 0.0f)
            // Stays in composition when disabled with only its alpha at 0, so the Box layout does
            // not shift as enabled changes.
            CircularProgressIndicator(
                modifier = Modifier.size(Dimens.progressIndicatorSize).graphicsLayer { alpha = progressAlpha },
                color = color,
                strokeWidth = Dimens.progressStrokeWidth
            )

            Icon(
                painterResource(2131230964),
                null,
                Modifier.size(Dimens.deleteIconSize).rippleClickable(onClick = onClickDelete, rippleRadius = Dimens.deleteRippleRadius),
                color
            )
        }
    }

    LabelWithTrailing(iconRes, text, trailing, modifier, subtitle)
}

@Composable
fun LabelWithTrailing(iconRes: Int, text: String, trailingSpace: @Composable () -> Unit, modifier: Modifier, subtitle: String?) {
    PaymentOptionItem(
        text = text,
        modifier = modifier,
        subtitle = subtitle,
        leading = {
            Image(
                painterResource(iconRes),
                null,
                Modifier.height(Dimens.paymentLogoHeight).aspectRatio(1.615f)
            )
        },
        trailing = trailingSpace
    )
}

@Composable
fun SelectableOption(selected: Boolean, text: String, modifier: Modifier, onSelect: () -> Unit) {
    val modifier2 = modifier.padding(horizontal = 0.dp, vertical = Dimens.itemVerticalPadding)
    PaymentOptionItem(
        text = text,
        modifier = modifier2,
        leading = {
            RadioOption(selected, onSelect, false)
        }
    )
}

@Composable
fun InputFieldItem(inputField: @Composable () -> Unit, selected: Boolean, iconRes: Int, text: String, modifier: Modifier, onSelect: () -> Unit) {
    val modifier2 = modifier.padding(
        horizontal = 0.dp,
        vertical = if (selected) Dimens.selectedItemVerticalPadding else Dimens.itemVerticalPadding
    )

    PaymentOptionItem(
        text = text,
        modifier = modifier2,
        subtitle = null,
        leading = {
            RadioOption(selected, onSelect, false)
            HorizontalSpacer(Dimens.contentSpacing)
            Image(
                painterResource(iconRes),
                null,
                Modifier.height(Dimens.paymentLogoHeight).aspectRatio(1.615f)
            )
        },
        trailing = inputField
    )
}

@Composable
fun PaymentOptionItem(
    text: String,
    modifier: Modifier,
    subtitle: String? = null,
    leading: (@Composable RowScope.() -> Unit)?,
    trailing: (@Composable () -> Unit)? = null
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A null slot emits nothing, not even its spacer, so the title starts at the row's start
        // edge.
        if (leading != null) {
            leading()
            HorizontalSpacer(Dimens.contentSpacing)
        }

        // The title has no weight, so it is measured first and the subtitle or filler spacer gets
        // the remaining width.
        Text(text, color = Colors.titleColor, style = LocalAppTypography.current.body)

        // Without a subtitle the remaining width is filled so the trailing content stays at the end
        subtitle?.let {
            HorizontalSpacer(Dimens.subtitleSpacing)
            Text(
                it,
                Modifier.weight(1.0f),
                color = Colors.subtitleColor,
                textAlign = TextAlign.Start,
                style = LocalAppTypography.current.body
            )
        } ?: WeightSpacer()

        // Trailing content follows a contentSpacing gap; with no trailing slot the row ends at the
        // filler or subtitle.
        if (trailing != null) {
            HorizontalSpacer(Dimens.contentSpacing)
            trailing()
        }
    }
}
