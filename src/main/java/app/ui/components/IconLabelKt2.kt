@file:JvmMultifileClass
@file:JvmName("IconLabelKt")

package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ColorTokens
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * A fixed icon and [text] in one row, both in the secondary color; the text takes the rest of the
 * width.
 */
@Composable
fun IconLabel(
  text: String,
  modifier: Modifier,
) {
  Row(modifier, verticalAlignment = Alignment.CenterVertically) {
    val color = ColorTokens.secondary
    Icon(
      painterResource(2131230992),
      null,
      Modifier.size(Dimens.iconSize),
      color,
    )
    WidthSpacer(Dimens.spacing)
    Text(
      text,
      Modifier.fillMaxWidth(1f),
      color,
      style = LocalAppTypography.current.label,
    )
  }
}
