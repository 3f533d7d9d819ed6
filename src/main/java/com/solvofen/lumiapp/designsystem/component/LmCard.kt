/*
 * Wraps content in a rounded, surface-colored box with a primary-tinted shadow, and makes it
 * clickable only when an onClick is passed.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.LocalColors
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun LmCard(modifier: Modifier, content: @Composable () -> Unit,
           shape: RoundedCornerShape = RoundedCornerShape(8.dp),
           onClick: (() -> Unit)? = null) {
    // The spot shadow uses this color at half alpha, so it is lighter than the ambient shadow.
    val shadowColor = AppColors.primary

    // The shadow clips to the shape, and the background is drawn after it. When onClick is null,
    // an empty Modifier is chained instead, so taps are ignored.
    Box(
        modifier = modifier
            .shadow(
                elevation = 2.dp,
                shape = shape,
                clip = true,
                ambientColor = shadowColor,
                spotColor = shadowColor.copy(alpha = 0.5f)
            )
            .background(LocalColors.current.surface.value)
            .clip(shape)
            .then(
                if (onClick != null) Modifier.clickable(onClick = onClick)
                else Modifier
            ),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }

}
