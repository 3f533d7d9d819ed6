/*
 * Draws one promo's English and Arabic names side by side between padding spacers, and hands the
 * promo to onClick when the row is tapped. The caller passes the item's index and the whole list
 * only so the row can decide whether to draw a divider under itself.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.component.clickable
import app.ui.components.HeightSpacer
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.data.models.Promo

@Composable
fun PromoRow(promo: Promo, index: Int, promos: List<Promo>, onClick: (Promo) -> Unit) {
    // The click modifier is on the outer Column, so taps on the padding spacers and the divider
    // also trigger onClick.
    Column(modifier = Modifier.clickable { onClick(promo) }) {
        Dimens.itemPadding.HeightSpacer()
        Row {
            Dimens.itemPadding.WidthSpacer()
            // Both texts have weight 1f, so they split the width left after the fixed spacers
            // evenly. The Arabic name is end-aligned to sit against the right edge.
            Text(text = promo.name.en, modifier = Modifier.weight(1f),
                color = AppColors.textColor,
                style = LocalAppTypography.current.body
            )

            Dimens.textGap.WidthSpacer()
            Text(text = promo.name.ar, modifier = Modifier.weight(1f),
                color = AppColors.textColor,
                textAlign = TextAlign.End, style = LocalAppTypography.current.body)
            Dimens.itemPadding.WidthSpacer()
        }
        Dimens.itemPadding.HeightSpacer()

        // No divider after the last promo
        if (index != promos.lastIndex)
            // For example, with three promos lastIndex is 2: rows 0 and 1 get a divider and row 2
            // does not.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.dividerColor
            )
    }
}
