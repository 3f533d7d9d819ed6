/*
 * Wraps caller content in a clickable, horizontally centered column whose outline marks the
 * selected state.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * The default shape rounds each corner by 8 percent of the card's size rather than by a fixed
 * radius, so larger cards get larger corners.
 */
@Composable
@JvmName("ClickableCard")
fun ClickableCard(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(8),
    enabled: Boolean = true,
    padding: PaddingValues = PaddingValues(Dimens.spacingMedium),
    color: Color = Color.Unspecified,
    content: @Composable ColumnScope.() -> Unit
) {
    // Clip comes before border, background and clickable, so all three, including the touch
    // ripple, follow the shape. Padding comes last so the inner gap is part of the clickable area.
    // The border is one dp wide, in the content color when selected and the disabled color
    // otherwise. The enabled flag only gates clicks and does not change the look.
    Column(
        modifier = modifier
            .clip(shape)
            .border(
                1.dp, if (selected) AppColors.content else AppColors.disabled,
                shape
            )
            .background(color)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}
