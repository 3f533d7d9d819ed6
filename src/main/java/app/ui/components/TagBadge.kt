/*
 * Renders a rounded text badge whose background color, corner radius and text color all come from
 * a TagType. The text sits between two Dimens.spaceLarge gaps, with small vertical padding.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.component.TagType

@Composable
fun TagBadge(
    type: TagType,
    text: String,
    modifier: Modifier,
) {
    // Background is applied before padding, so the colored shape also covers the padded area.
    Row(
        modifier = modifier
            .background(
                color = type.bgColor,
                shape = RoundedCornerShape(type.borderRadius),
            )
            .padding(vertical = Dimens.spaceSmall),
    ) {
        WidthSpacer(Dimens.spaceLarge)
        // OFFER tags use the larger label style, and every other type uses labelSmall.
        Text(
            text = text,
            color = type.contentColor,
            style = if (type == TagType.OFFER) LocalAppTypography.current.labelLarge else LocalAppTypography.current.labelSmall,
            modifier = Modifier.padding(bottom = Dimens.spaceSmall),
        )
        WidthSpacer(Dimens.spaceLarge)
    }
}
