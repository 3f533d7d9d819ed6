/*
 * Draws a pill-shaped tappable chip: a row clipped to a fully rounded outline, filled when enabled
 * and outlined when not, holding one line of text with spacers on both sides. The enabled flag
 * picks the background, border and text colors. Vertical padding comes from the row, and
 * horizontal inset comes only from the two spacers.
 */
@file:JvmName("ChipButtonKt")

package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun ChipButton(
    enabled: Boolean,
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    iconRes: Int = 0,
) {

    // The interaction source is remembered so the same instance survives recomposition. It is
    // passed to clickable together with a null indication, so no ripple or pressed highlight is
    // drawn.
    val interaction = remember { MutableInteractionSource() }

    // Modifier order matters here. The clip comes before the background, so the fill is cut to the
    // pill and can use RectangleShape. The border repeats the 100.dp radius so it follows the
    // clipped edge. The padding is applied last, so it sits inside the clickable area.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(100.dp))
                .background(
                    if (enabled) AppColors.chipEnabledBackground else Color.Transparent,
                    RectangleShape,
                )
                .border(
                    1.dp,
                    if (enabled) Color.Transparent else AppColors.chipDisabledBorder,
                    RoundedCornerShape(100.dp),
                )
                .clickable(
                    interactionSource = interaction,
                    indication = null,
                    enabled = true,
                    onClick = onClick,
                )
                .padding(vertical = Dimens.chipVerticalPadding, horizontal = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row's own horizontal padding is 0.dp, so any inset around the text comes from these
        // WidthSpacer calls on both sides.
        WidthSpacer(Dimens.chipSpacing)
        // White text sits on the enabled fill, and the disabled text color sits on the transparent
        // background. The bottom padding lifts the text within the row.
        Text(
            text = text,
            style = LocalAppTypography.current.body,
            color = if (enabled) Color.White else AppColors.chipDisabledText,
            modifier = Modifier.padding(bottom = Dimens.chipTextBottomPadding),
        )
        WidthSpacer(Dimens.chipSpacing)
    }
}
