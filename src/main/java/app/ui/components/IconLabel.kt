/*
 * Renders a single-line label on the app background color, optionally led by a drawable icon, with
 * Dimens.spaceLarge gaps at both ends. The content is centered in a Row padded vertically by
 * Dimens.spaceLarge, and an iconRes of 0 leaves out both the icon and the gap after it.
 */
@file:JvmMultifileClass
@file:JvmName("IconLabelKt")

package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.annotation.DrawableRes
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

@Composable
fun IconLabel(
    text: String,
    modifier: Modifier,
    @DrawableRes iconRes: Int = 0,
) {
    Row(
        modifier = modifier
            .background(
                color = AppColors.background,
                shape = RectangleShape,
            )
            .padding(vertical = Dimens.spaceLarge),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WidthSpacer(Dimens.spaceLarge)
        // A resource id of 0 means no icon, so the text starts right after the leading spacer.
        if (iconRes != 0) {
            // With a null contentDescription, accessibility services skip the icon and read only
            // the text.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
            )
            WidthSpacer(Dimens.spaceLarge)
        }
        // Text longer than the row is clipped rather than ellipsized, and it uses the button style
        // from the app typography composition local.
        Text(
            text = text,
            color = AppColors.text,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            style = LocalAppTypography.current.button,
        )
        WidthSpacer(Dimens.spaceLarge)
    }
}
