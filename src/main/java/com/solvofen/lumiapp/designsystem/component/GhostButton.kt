/*
 * Draws an outlined button whose only press feedback is its border. One remembered interaction
 * source feeds both the clickable modifier and a pressed-state collector, and the pressed flag
 * drives the animated border width. The enabled flag picks primary or disabled colors for the
 * border and content, and also switches clicks off. The size value sets the row's vertical padding
 * and the spacing at both ends, and a nonzero icon id is drawn before the label.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun GhostButton(text: String,
                onClick: () -> Unit, modifier: Modifier,
                icon: Int = 0,
                enabled: Boolean = true,
                size: DsButtonSize = DsButtonSize.LARGE) {
    // Remembered so the same source survives recomposition; the clickable below emits presses into
    // it and the collector reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The border thickens while the button is pressed.
    val borderWidth by animateDpAsState(if (isPressed) 1.5.dp else 1.dp)
    // When disabled, clickable is off and emits no presses, so the border stays at 1.dp.
    val borderColor = if (enabled) AppColors.primary else AppColors.disabled
    val contentColor = if (enabled) AppColors.primary else AppColors.disabled

    // Indication is null, so there is no ripple. Padding here is vertical only; the horizontal
    // room comes from the spacers inside the row.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(AppDimens.spaceMedium))
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(AppDimens.spaceMedium),
            )
            .clickable(
                enabled = enabled,
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(
                vertical = size.verticalPadding,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Matching spacers at both ends apply size.horizontalPadding, keeping the content centred.
        RowSpacer(size.horizontalPadding)

        // 0 means no icon, so icon = 0 skips straight to the label; any other value is used as a
        // drawable resource id.
        icon.takeIf { it != 0 }?.let { resId ->
            Icon(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = contentColor,
            )
            RowSpacer(AppDimens.spaceXSmall)
        }

        Text(
            text = text,
            color = contentColor,
            style = LocalTypography.current.labelLarge,
            modifier = Modifier.padding(bottom = AppDimens.spaceTiny),
        )

        RowSpacer(size.horizontalPadding)
    }
}
