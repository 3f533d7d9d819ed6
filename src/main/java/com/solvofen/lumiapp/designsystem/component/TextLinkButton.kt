/*
 * Renders a text link with an optional leading icon. Its press feedback is an underline that grows
 * out from the centre, not a ripple. A remembered interaction source feeds the clickable and is
 * read back as pressed state. That state drives an animated fraction from 0 to 1, and drawBehind
 * scales the underline by it on each frame. The link type supplies the one colour used for the
 * underline, icon and text.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun TextLinkButton(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
    icon: Int = 0,
    type: TextLinkType = TextLinkType.DEFAULT,
    enabled: Boolean = true,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // borderWidth is a fraction of the half width, not a thickness. The stroke thickness comes
    // from BorderWidth below.
    val borderWidth by animateFloatAsState(if (isPressed) 1f else 0f)

    Row(
        modifier =
            modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = onClick,
                )
                .drawBehind {
                    val strokeWidth = BorderWidth.dp.toPx()
                    // The size includes the vertical padding applied later in the chain, so the
                    // line sits at the bottom of the padded row, one stroke width above its edge.
                    val y = size.height - strokeWidth

                    // Each side of the centre gets half the width times the fraction. On a 200px
                    // row at fraction 0.5 the line runs from 50 to 150, and at 1 it spans 0 to
                    // 200.
                    val width = size.width / 2f
                    val centerX = size.width / 2f
                    val animatedWidth = width * borderWidth

                    drawLine(
                        color = type.contentColor,
                        start = Offset(centerX - animatedWidth, y),
                        end = Offset(centerX + animatedWidth, y),
                        strokeWidth = strokeWidth,
                    )
                }
                .padding(
                    vertical = AppDimens.linkSpacing,
                ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // An icon of 0 means no icon and no spacer before the text.
        if (icon != 0) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = type.contentColor,
            )
            RowSpacer(AppDimens.linkSpacing)
        }

        Text(
            text = text,
            modifier = Modifier.padding(bottom = AppDimens.linkTextBottomPadding),
            color = type.contentColor,
            style = LocalAppTypography.current.linkText,
        )
    }
}

/**
 * Underline thickness in dp, converted to pixels when drawing.
 */
val BorderWidth = .75f
