/*
 * Clickable text link, optionally with a 16dp icon, whose colors come from a TextLinkType and
 * which shows an underline only while pressed. A remembered interaction source feeds the press
 * state into an animated alpha. A remembered draw lambda reads that alpha at draw time and paints
 * a line along the bottom edge.
 */
package app.ui.components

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
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.annotation.DrawableRes
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.component.TextLinkType

val DefaultAlpha = .75f

@Composable
fun TextLink(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int = 0,
    type: TextLinkType = TextLinkType.DEFAULT,
    underline: Boolean,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Alpha animates toward 1 while pressed and back to 0 on release, so the underline is
    // invisible at rest.
    val alpha = animateFloatAsState(if (pressed) 1f else 0f)
    // The lambda is keyed on the State object and type, so it is reused while alpha changes.
    // Reading alpha.value inside the draw phase triggers a redraw without rebuilding the lambda.
    val drawLambda = remember(alpha, type) {
        { scope: DrawScope ->
            val strokeWidth = with(scope) { Dimens.strokeWidth.toPx() }
            // The line is inset from the bottom by its stroke width: a height of 40px with a 2px
            // stroke puts it at y = 38.
            val y = scope.size.height - strokeWidth
            scope.drawLine(
                alpha = alpha.value,
                color = type.contentColor,
                start = Offset(0f, y),
                end = Offset(scope.size.width, y),
                strokeWidth = strokeWidth,
            )
        }
    }
    // underline feeds clickable's enabled flag, so with false the row ignores clicks and never
    // reports a press, and the line never appears. With indication set to null, there is no ripple
    // and the line is the only press feedback.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = underline,
                onClick = onClick,
            )
            .drawBehind(drawLambda)
            .padding(vertical = Dimens.spaceMedium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != 0) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = type.contentColor,
                modifier = Modifier.size(16.dp),
            )
            WidthSpacer(Dimens.spaceMedium)
        }
        Text(
            text = text,
            color = type.contentColor,
            style = LocalAppTypography.current.button,
            modifier = Modifier.padding(bottom = Dimens.spaceSmall),
        )
    }
}
