/*
 * Draws one row of a car feature list: the feature's icon, loaded asynchronously, then a spacing
 * gap and the feature's value as small label text. It gets the whole list plus an index and picks
 * its own entry, so it runs inside a lazy list item scope.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.layout.Row
import app.ui.components.WidthSpacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.data.models.CarFeature

@Composable
private fun LazyItemScope.CarBriefFeatureItem(
    index: Int,
    items: List<CarFeature>
) {
    // The index must be within 0 until items.size; any other index throws
    // IndexOutOfBoundsException.
    val data = items[index]
    // Vertical centering lines up the icon and the text when their heights differ.
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Dimens.IconSize fixes the icon's box whatever the image's own size, so the rows line up;
        // every icon gets the same content description.
        AsyncImage(
            model = data.icon,
            contentDescription = "Feature",
            modifier = Modifier
                .size(Dimens.IconSize)
        )
        WidthSpacer(Dimens.Spacing)
        Text(
            data.value.localized(),
            color = AppColors.FeatureText,
            style = LocalAppTypography.current.labelSmall
        )
    }
}
