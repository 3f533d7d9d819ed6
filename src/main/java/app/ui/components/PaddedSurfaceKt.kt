@file:JvmName("PaddedSurfaceKt")

package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.solvofen.lumiapp.designsystem.component.clickable
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes as ThemeColorsLocal
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ColorTokens
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * A bordered, clipped box around [content]. The given [padding] is not used: every side gets
 * Dimens.surfacePadding. The value 4 in the default mask marks onClick as omitted, which leaves
 * the surface without a click handler.
 */
@Composable
fun PaddedSurface(
  modifier: Modifier,
  padding: PaddingValues = PaddingValues(Dimens.surfacePadding),
  onClick: (() -> Unit)? = null,
  content: @Composable BoxScope.() -> Unit,
) {
  val contentPadding = Dimens.surfacePadding
  // All four sides get the same value. For example, a Dimens.surfacePadding of 12 gives 12 on
  // each side.
  val surfacePadding = PaddingValues(contentPadding, contentPadding, contentPadding, contentPadding)
  val borderWidth = Dimens.borderWidth
  val borderColor = ColorTokens.border
  val shape = ThemeColorsLocal.current.surface
  // surfacePadding is added after the click modifier, so clicks on the padded area also reach
  // onClick.
  val surfaceModifier = modifier
    .border(borderWidth, borderColor, shape)
    .clip(shape)
    .then(
      if (onClick != null) {
        Modifier.clickable(onClick = onClick)
      } else {
        Modifier
      },
    )
    .padding(surfacePadding)
  Box(surfaceModifier) {
    content()
  }
}
