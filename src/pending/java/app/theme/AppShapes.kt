package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.theme.Dimens

/**
 * Corner shapes for the theme; each defaults to a rounded corner of the matching Dimens radius.
 */
class AppShapes(
    cornerSmall: CornerBasedShape = RoundedCornerShape(Dimens.cornerRadiusSmall),
    cornerMedium: CornerBasedShape = RoundedCornerShape(Dimens.cornerRadiusMedium),
    cornerLarge: CornerBasedShape = RoundedCornerShape(Dimens.cornerRadiusLarge),
) {
    val small = cornerSmall
    val medium = cornerMedium
    val large = cornerLarge
}
