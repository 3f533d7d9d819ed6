/*
 * Lays out content in a padded column with the overlay color and the theme's container shape, and
 * draws a small triangular pointer above its top edge near the start side. The pointer sizes come
 * from top-level pixel values derived from the system display density, not the composition's
 * density.
 */
package spotlight

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ThemeColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * The size of 16 dp, in pixels
 */
val unitSize = Resources.getSystem().displayMetrics.densityDpi / 160f * 16f
/**
 * At densityDpi 480, for example, unitSize is 48 px, diagonal about 67.9 px and radius about 33.9
 * px.
 */
val diagonalSize = unitSize * 1.41421356237f //Math.sqrt(2.0)
val radius = diagonalSize / 2f

@Composable
fun showSpotlightContent(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    val path = remember { Path() }

    Column(modifier = modifier
        .drawBehind {
            // Pointer on the top edge, on the start side of the layout direction
            val pointerX = if (layoutDirection == LayoutDirection.Ltr) unitSize else size.width - unitSize
            // The remembered path is reset and rebuilt on each draw; its apex sits at y = -radius,
            // outside the column's bounds, which drawBehind does not clip.
            path.reset()
            path.moveTo(pointerX - radius, 0f)
            path.lineTo(pointerX, -radius)
            path.lineTo(pointerX + radius, 0f)
            path.close()
            drawPath(path = path, color = ThemeColors.overlay)
        }
        .background(color = ThemeColors.overlay, shape = LocalAppShapes.current.container)
        .padding(Dimens.small)
    ) {
        content()
    }
}
