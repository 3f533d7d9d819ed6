/*
 * Wraps content in a Material Card with no elevation, the theme's small shape, the card background
 * colour and a thin card border. The content is placed in a Box inset by the screen padding.
 */
package cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes

/** A flat card: no shadow, a thin border, the screen padding inside. */
@Composable
fun LmFlatCard(modifier: Modifier, content: @Composable () -> Unit) {
    // Zero elevation removes the shadow, leaving the border as the card's only outline.
    Card(
        modifier = modifier,
        shape = LocalAppShapes.current.small,
        backgroundColor = AppColors.cardBackground,
        border = BorderStroke(Dimens.borderWidth, AppColors.cardBorder),
        elevation = 0.dp,
    ) {
        // The Box applies the inner padding so that the caller's content needs no padding of its
        // own.
        androidx.compose.foundation.layout.Box(modifier = Modifier.padding(Dimens.screenPadding)) { content() }
    }
}
