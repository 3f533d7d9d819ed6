package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import com.solvofen.lumiapp.designsystem.foundation.Dimens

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

    /** Names some callers use for the same corners. */
    val extraSmall get() = small
    val shape get() = medium
    val container get() = large
    val surface get() = medium

    companion object {
        /** The shapes with every corner at its Dimens default. */
        val default = AppShapes()
    }
}
