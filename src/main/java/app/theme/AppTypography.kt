/*
 * Defines a fixed scale of text styles, each a TextStyle with its own size, weight and line
 * height, passed together with the constructor's font to withDefaultFont when an instance is
 * built. The base styles are computed once per instance as vals, and the long list of alias
 * getters below returns those same instances, so one typography object serves callers that use
 * different names. Changing a base style's values changes every alias that points to it.
 */
package app.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.designsystem.foundation.withDefaultFont

/**
 * defaultFont is handed to every style's withDefaultFont call; with no argument it is
 * FontFamily.Default.
 */
class AppTypography(defaultFont: FontFamily = FontFamily.Default) {

    private val display = withDefaultFont(
        TextStyle(
            fontSize = 30.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 38.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    val heading1 = withDefaultFont(
        TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 26.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    val heading2 = withDefaultFont(
        TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 26.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    /**
     * heading3 and heading4 share 18sp over a 24sp line and differ only in weight, Normal against
     * Medium; heading5 and heading6 pair the same way at 16sp over 22sp, Medium against Normal.
     */
    val heading3 = withDefaultFont(
        TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    val heading4 = withDefaultFont(
        TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    val heading5 = withDefaultFont(
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    val heading6 = withDefaultFont(
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    val subHeading = withDefaultFont(
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    /**
     * body matches subHeading in size and weight, 14sp Medium, but uses a 24sp line height instead
     * of 20sp, so multi-line body text sits looser.
     */
    val body = withDefaultFont(
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    val button = withDefaultFont(
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    val buttonLink = withDefaultFont(
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    /**
     * labelSmall is 12sp Medium over 18sp, while labelLarge is 12sp Normal over 16sp; the two
     * differ in weight and line height, not in size.
     */
    val labelSmall = withDefaultFont(
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    val labelLarge = withDefaultFont(
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
            platformStyle = PlatformTextStyle(),
        ), defaultFont)

    /** Names callers use for the styles above. */
    val caption: TextStyle get() = labelLarge
    /**
     * Each alias is a getter returning a base property, so no alias holds its own style; caption,
     * bodySmall and cardDescription, for example, all yield the same labelLarge object.
     */
    val captionBold: TextStyle get() = labelSmall
    val bodySmall: TextStyle get() = labelLarge
    val body1: TextStyle get() = body
    val body2: TextStyle get() = button
    val bodyMedium: TextStyle get() = body
    val bodyLarge: TextStyle get() = heading6
    val bodyStyle: TextStyle get() = body
    val bodyBold: TextStyle get() = subHeading
    val title: TextStyle get() = heading3
    val titleLarge: TextStyle get() = heading1
    val titleMedium: TextStyle get() = heading4
    val titleSmall: TextStyle get() = heading5
    val titleStyle: TextStyle get() = heading4
    val subtitle: TextStyle get() = subHeading
    val subtitle1: TextStyle get() = heading6
    val heading: TextStyle get() = heading2
    val headline: TextStyle get() = heading1
    val h6: TextStyle get() = heading5
    val linkText: TextStyle get() = buttonLink
    val linkStyle: TextStyle get() = buttonLink
    val label: TextStyle get() = labelSmall
    val labelStyle: TextStyle get() = labelSmall
    val input: TextStyle get() = heading6
    val sheetTitleStyle: TextStyle get() = heading3
    val sheetBodyStyle: TextStyle get() = button
    val sectionTitle: TextStyle get() = heading5
    val headlineMedium: TextStyle get() = heading2
    val labelMedium: TextStyle get() = labelSmall

    /**
     * These aliases also reuse base styles: priceStyle is the 18sp Medium heading4, and
     * buttonText, buttonStyle and buttonLabel all resolve to button at 14sp Normal over 22sp.
     */
    val priceStyle: TextStyle get() = heading4
    val description: TextStyle get() = button
    val cardTitle: TextStyle get() = heading5
    val cardDescription: TextStyle get() = labelLarge
    val buttonText: TextStyle get() = button
    val buttonStyle: TextStyle get() = button
    val buttonLabel: TextStyle get() = button
    /**
     * fontBold_S_16 resolves to heading5, which is 16sp at FontWeight.Medium.
     */
    val fontBold_S_16: TextStyle get() = heading5
}
