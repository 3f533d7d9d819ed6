/*
 * Holds ready-made composable lambdas: an empty content slot, and a payment-option icon. The icon
 * is an add glyph sized by Dimens and wrapped in a dashed rounded border that uses the same tint.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors

object PreviewComposables {
    val EmptyContent: @Composable () -> Unit = {}

    /**
     * The BorderStroke only carries the width and a solid-color brush, which feed the dashed
     * border below.
     */
    val PaymentOptionIcon: @Composable RowScope.() -> Unit = {
        val border = BorderStroke(
            width = Dimens.dashedBorderWidth,
            color = AppColors.paymentIconTint,
        )
        val shape = RoundedCornerShape(Dimens.dashedBorderCornerRadius)

        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier.size(Dimens.paymentIconWidth, Dimens.paymentIconHeight)
                .composed {
                    // Modifier.composed provides the composition where currentComposer is valid,
                    // and invoke is called with a changed value of 0. A new DashedBorderModifier
                    // is built on each composition, but its remembered drawer is reused while
                    // composer.changed reports all inputs unchanged.
                    DashedBorderModifier(
                        shape,
                        border.width,
                        Dimens.dashLength,
                        Dimens.dashGap,
                        border.brush,
                    ).invoke(this, currentComposer, 0)
                },
            tint = AppColors.paymentIconTint,
        )
    }
}
