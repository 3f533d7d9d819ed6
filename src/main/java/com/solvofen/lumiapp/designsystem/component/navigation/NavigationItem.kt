/*
 * Draws one navigation entry as a clickable column holding a pill indicator behind an icon, an
 * optional badge dot and a label. The selected flag drives all of it. It picks the
 * LmNavigationProperties constant that sets colors and text style. It also sets the targets of two
 * float animations that fade and scale the indicator.
 */
package com.solvofen.lumiapp.designsystem.component.navigation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.HeightSpacer as VerticalSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ThemeColors

@Composable
fun NavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    iconRes: Int,
    label: String,
    modifier: Modifier = Modifier,
    isHasIndicator: Boolean = false,
) {
    val textProperties = if (selected) LmNavigationProperties.Selected else LmNavigationProperties.UnSelected
    // The surface color already carries alpha 0.20, so this layer alpha multiplies it: selected
    // gives 1 × 0.20 = 0.20, and unselected gives 0.2 × 0.20 = 0.04 before the scale hides it.
    val backgroundAlpha by animateFloatAsState(
        targetValue = if (selected) 1f else 0.2f,
    )
    // At scale 0 the unselected indicator collapses to nothing, and on selection it grows from the
    // centre, the default transform origin.
    val animatedScale by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
    )

    // Container
    Column(
        modifier =
            modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication =
                        ripple(
                            bounded = false,
                            color = ThemeColors.Ripple,
                        ),
                    onClick = onClick,
                ).padding(horizontal = Dimens.ItemHorizontalPadding, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(Dimens.ItemVerticalSpacing)
        // Children of a Box draw in order, so the indicator surface comes first and the icon sits
        // on top of it.
        Box(
            modifier = Modifier.size(width = Dimens.IndicatorWidth, height = Dimens.IndicatorHeight),
            contentAlignment = Alignment.Center,
        ) {
            // Alpha and scale are applied inside the graphicsLayer block, so the animation changes
            // the drawing without recomposing. A corner radius equal to the full height rounds the
            // ends completely.
            Surface(
                modifier = Modifier.fillMaxSize().graphicsLayer {
                    this.alpha = backgroundAlpha
                    this.scaleX = animatedScale
                    this.scaleY = animatedScale
                },
                shape = RoundedCornerShape(Dimens.IndicatorHeight),
                color = ThemeColors.Indicator.copy(alpha = 0.20f),
            ) {}
            Box(modifier = Modifier.size(Dimens.IconContainerSize)) {
                // contentDescription reuses the label, so the icon is announced with the same text
                // that is shown below it.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = label,
                    modifier = Modifier.size(Dimens.IconSize).align(Alignment.Center),
                    tint = textProperties.contentColor,
                )
                // Modifier order matters here. The white border is drawn at the full BadgeSize,
                // then padding insets the destructive fill, so the dot sits inside a white ring.
                if (isHasIndicator) {
                    // Badge dot in the top end corner of the icon
                    Spacer(
                        Modifier.align(Alignment.TopEnd)
                            .border(Dimens.BadgeBorderWidth, Color.White, CircleShape)
                            .size(Dimens.BadgeSize)
                            .padding(Dimens.BadgePadding)
                            .background(ThemeColors.Destructive, shape = CircleShape)
                    )
                }
            }
        }
        VerticalSpacer(Dimens.IconLabelSpacing)
        // getStyle is composable, so the style is read here during composition instead of being
        // stored.
        Text(
            text = label,
            color = textProperties.contentColor,
            style = textProperties.getStyle(),
        )
        // Mirrors the top spacer, so the item keeps the same space above the indicator and below
        // the label.
        VerticalSpacer(Dimens.ItemVerticalSpacing)
    }
}
