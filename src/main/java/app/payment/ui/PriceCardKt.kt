/*
 * Draws a priced card as a column: a top spacer, then a full-width, vertically centred row holding
 * the title, an optional left slot, a spacer and the price, then an optional right slot. Both
 * slots are nullable composable lambdas, so a caller can give either, both or neither, and a
 * missing slot adds nothing to the layout.
 */
package app.payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.RowWeightSpacer
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.common.compose.StyledText

@Composable
fun PriceCard(
    title: String,
    price: String,
    modifier: Modifier,
    left: (@Composable RowScope.() -> Unit)? = null,
    right: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Column(modifier = modifier) {
        HeightSpacer(Dimens.cardSpacing)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                title,
                color = AppColors.textColor,
                style = LocalAppTypography.current.heading3
            )
            // The left slot runs in the row's scope right after the title and before the spacer,
            // so anything it emits sits next to the title.
            left?.invoke(this)
            RowWeightSpacer()
            StyledText(
                price,
                color = AppColors.textColor,
                style = LocalAppTypography.current.heading6
            )
        }
        // The right slot runs in the column's scope after the row has closed, so its content
        // stacks below the title and price rather than beside them.
        right?.invoke(this)
    }
}
