/*
 * Draws a round heart toggle whose look follows the enabled flag through three animations. The
 * color animation feeds both halo circles drawn behind the content. The solid-heart value drives
 * the second halo's opacity and the filled icon's alpha, while the outline icon's alpha moves the
 * opposite way. Halo radii are converted from dp to pixels once and captured by the draw lambda.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.designsystem.component.clickable
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import icons.HeartRegularIcon
import icons.HeartSolidIcon
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes

/**
 * Round toggle that animates its background color and fades between two icons
 * depending on [enabled].
 *
 * @param enabled  whether the toggle is on.
 * @param onClick  called when the toggle is clicked.
 */
@Composable
fun FavoriteToggle(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    val tint by animateColorAsState(
        targetValue = if (enabled) AppColors.Red else AppColors.White
    )

    // Although named a scale, this value is only used as an alpha, for the second halo circle and
    // the solid icon; at rest it is exactly 1 when enabled and 0 when not.
    val solidScale by animateFloatAsState(
        targetValue = if (enabled) 1f else 0f
    )
    val regularAlpha by animateFloatAsState(
        targetValue = if (enabled) 0f else 1f
    )

    val density = LocalDensity.current
    // remember has no keys, so these pixel radii are computed on the first composition only and
    // kept after that.
    val haloRadialRadiusPx = remember { with(density) { Dimens.HeartContainerSize.toPx() } }
    val haloPeakRadiusPx = remember { with(density) { Dimens.HeartHaloSize.toPx() } }

    Box(
        // Defaults of the click modifier are applied through the mask argument.
        modifier = modifier.clip(LocalAppShapes.current.shape).clickable(onClick = onClick)
            .size(Dimens.HeartTouchTargetPadding)
            .drawBehind {
                // Both circles are centered and cut to the clip shape set earlier in the chain;
                // the first always shows the current tint, and the second fades in over it as
                // solidScale rises.
                drawCircle(color = tint, radius = haloRadialRadiusPx)
                drawCircle(color = tint, radius = haloPeakRadiusPx, alpha = solidScale)
            },
        contentAlignment = Alignment.Center
    ) {
        // Outline icon - fades out when enabled.
        Icon(
            imageVector = HeartRegularIcon,
            contentDescription = null,
            modifier = Modifier
                .size(Dimens.HeartGlyphSize)
                .graphicsLayer { alpha = regularAlpha },
            tint = AppColors.Red
        )
        // Solid icon - fades in when enabled.
        Icon(
            imageVector = HeartSolidIcon,
            contentDescription = null,
            modifier = Modifier
                .size(Dimens.HeartSolidGlyphSize)
                .graphicsLayer { alpha = solidScale },
            tint = Color.White
        )
    }
}
