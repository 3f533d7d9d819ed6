@file:JvmName("ElevatedSurfaceKt")

package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.LocalColors as AppColorsLocal
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ColorTokens

/**
 * A surface with a small shadow, the theme background and rounded corners around [content]. The
 * shape drawn is always an 8 dp rounded corner, whatever [shape] is passed. The value 8 in the
 * default mask marks onClick as omitted, which leaves the surface without a click handler.
 */
@Composable
fun ElevatedSurface(
  modifier: Modifier,
  content: @Composable () -> Unit,
  shape: Shape? = null,
  onClick: (() -> Unit)? = null,
) {
  val surfaceShape = RoundedCornerShape(8.dp)
  val shadowElevation = 2f
  val shadowColor = ColorTokens.primary
  // The shadow uses elevation 2f and the primary color. The spot color is derived from primary
  // with 0.5f.
  val spotColor = shadowColor.copy(alpha = 0.5f)
  // The modifier order is: shadow first, then background, then clip to the same shape, with the
  // click handler added last.
  val surfaceModifier = modifier
    .shadow(shadowElevation.dp, surfaceShape, clip = true, ambientColor = shadowColor, spotColor = spotColor)
    .background(AppColorsLocal.current.background.value, RectangleShape)
    .clip(surfaceShape)
    .then(
      if (onClick != null) {
        Modifier.clickable(onClick = onClick)
      } else {
        Modifier
      },
    )
  Box(surfaceModifier) {
    content()
  }
}
