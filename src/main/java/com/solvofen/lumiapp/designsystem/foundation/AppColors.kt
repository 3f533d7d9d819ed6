package com.solvofen.lumiapp.designsystem.foundation

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Fallback when no AppTheme provides colors; static, so a new value recomposes the whole subtree.
 */
val LocalColors = staticCompositionLocalOf { defaultColors() }

fun defaultColors() =
    AppColors(
        Color(0xFF6200EE),
        Color(0xFFE2E2E2),
        Color(0xFF3700B3),
        Color(0xFF03DAC6),
        Color(0xFF018786),
        Color.White,
        Color.White,
        Color(0xFFB00020),
        Color.White,
        Color.Black,
        Color.Black,
        Color.Black,
        Color.White,
        true,
    )

/**
 * The theme's colors. The instance holds the themed values as state, so a provided instance can be
 * refreshed in place; the companion holds the app's fixed color tokens, read as `AppColors.name`.
 */
@Stable
class AppColors(
    primary: Color,
    accent: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color,
    isLight: Boolean,
) {
    val primary = mutableStateOf(primary)
    val accent = mutableStateOf(accent)
    val primaryVariant = mutableStateOf(primaryVariant)
    val secondary = mutableStateOf(secondary)
    val secondaryVariant = mutableStateOf(secondaryVariant)
    val background = mutableStateOf(background)
    val surface = mutableStateOf(surface)
    val error = mutableStateOf(error)
    val onPrimary = mutableStateOf(onPrimary)
    val onSecondary = mutableStateOf(onSecondary)
    val onBackground = mutableStateOf(onBackground)
    val onSurface = mutableStateOf(onSurface)
    val onError = mutableStateOf(onError)
    val isLight = mutableStateOf(isLight)

    /** Tokens read through the theme instance (`LocalColors.current.x`). */
    val iconTint: Color get() = Companion.iconTint
    val bannerText: Color get() = Companion.textPrimary
    val textSecondary: Color get() = Companion.textSecondary

    fun copy() = AppColors(
        primary.value,
        accent.value,
        primaryVariant.value,
        secondary.value,
        secondaryVariant.value,
        background.value,
        surface.value,
        error.value,
        onPrimary.value,
        onSecondary.value,
        onBackground.value,
        onSurface.value,
        onError.value,
        isLight.value,
    )

    /**
     * Values are reassigned on every composition so readers of the one provided instance see new
     * colors without a new object being provided.
     */
    fun updateFrom(other: AppColors) {
        primary.value = other.primary.value
        accent.value = other.accent.value
        primaryVariant.value = other.primaryVariant.value
        secondary.value = other.secondary.value
        secondaryVariant.value = other.secondaryVariant.value
        background.value = other.background.value
        surface.value = other.surface.value
        error.value = other.error.value
        onPrimary.value = other.onPrimary.value
        onSecondary.value = other.onSecondary.value
        onBackground.value = other.onBackground.value
        onSurface.value = other.onSurface.value
        onError.value = other.onError.value
        isLight.value = other.isLight.value
    }

    companion object {
        val BadgeBackground: Color
            @JvmName("getBadgeBackgroundToken") get() = badgeBackground
        val BadgeText: Color
            @JvmName("getBadgeTextToken") get() = badgeText
        val BodyText: Color
            @JvmName("getBodyTextToken") get() = bodyText
        val Border: Color
            @JvmName("getBorderToken") get() = border
        val C_SHARK_HEX: Color = Color(0xFF26282B)
        val DescriptionText: Color = Color(0xFF5F6368)
        val Destructive: Color = Color(0xFFD32F2F)
        val Divider: Color
            @JvmName("getDividerToken") get() = divider
        val DividerColor: Color
            @JvmName("getDividerColorToken") get() = dividerColor
        val Error: Color
            @JvmName("getErrorToken") get() = error
        val FeatureText: Color = Color(0xFF5F6368)
        val FocusedBorder: Color = Color(0xFF0A5EB0)
        val HeadingText: Color
            @JvmName("getHeadingTextToken") get() = headingText
        val Icon: Color
            @JvmName("getIconToken") get() = icon
        val IconTint: Color
            @JvmName("getIconTintToken") get() = iconTint
        val Indicator: Color = Color(0xFF0A5EB0)
        val InfoText: Color = Color(0xFF5F6368)
        val InputText: Color = Color(0xFF1C1C1E)
        val LinkDefault: Color = Color(0xFF0A5EB0)
        val OnPrimary: Color
            @JvmName("getOnPrimaryToken") get() = onPrimary
        val OnPrimaryVariant: Color = Color(0xFFDDE9F7)
        val Outline: Color
            @JvmName("getOutlineToken") get() = outline
        val Overlay: Color
            @JvmName("getOverlayToken") get() = overlay
        val Placeholder: Color
            @JvmName("getPlaceholderToken") get() = placeholder
        val Primary: Color
            @JvmName("getPrimaryToken") get() = primary
        val Red: Color = Color(0xFFD32F2F)
        val Ripple: Color = Color(0x1F000000)
        val STAR_YELLOW: Color = Color(0xFFFFB300)
        val SecondaryText: Color
            @JvmName("getSecondaryTextToken") get() = secondaryText
        val SelectedContent: Color = Color(0xFF0A5EB0)
        val Shadow: Color = Color(0x33000000)
        val TERTIARY_LIGHT_GRAY: Color = Color(0xFFE0E0E0)
        val TagBackground: Color
            @JvmName("getTagBackgroundToken") get() = tagBackground
        val Text: Color
            @JvmName("getTextToken") get() = text
        val TextPrimary: Color
            @JvmName("getTextPrimaryToken") get() = textPrimary
        val TextSecondary: Color
            @JvmName("getTextSecondaryToken") get() = textSecondary
        val TextTertiary: Color
            @JvmName("getTextTertiaryToken") get() = textTertiary
        val TitleText: Color
            @JvmName("getTitleTextToken") get() = titleText
        val UnselectedContent: Color = Color(0xFF8A8D91)
        val V3_GECKO_HEX: Color = Color(0xFF1B8E5A)
        val White: Color = Color(0xFFFFFFFF)
        val accent: Color = Color(0xFFF57C00)
        val action: Color = Color(0xFF0A5EB0)
        val actionText: Color = Color(0xFF0A5EB0)
        val alFursanBackground: Color = Color(0xFFE3F2FD)
        val alFursanBg: Color = Color(0xFFE3F2FD)
        val amountColor: Color = Color(0xFF1C1C1E)
        val arrowIconTint: Color = Color(0xFF5F6368)
        val background: Color = Color(0xFFFFFFFF)
        val badgeBackground: Color = Color(0xFF0A5EB0)
        val badgeText: Color = Color(0xFFFFFFFF)
        val bodyText: Color = Color(0xFF1C1C1E)
        val border: Color = Color(0xFFD6D9DE)
        val borderColor: Color = Color(0xFFD6D9DE)
        val buttonBackground: Color = Color(0xFF0A5EB0)
        val buttonContent: Color = Color(0xFFFFFFFF)
        val buttonText: Color = Color(0xFFFFFFFF)
        val captionBackground: Color = Color(0xFFF2F3F5)
        val cardBackground: Color = Color(0xFFFFFFFF)
        val cardBorder: Color = Color(0xFFD6D9DE)
        val cardBorderColor: Color = Color(0xFFD6D9DE)
        val chipBackground: Color = Color(0xFFF2F3F5)
        val chipDisabledBorder: Color = Color(0xFFE6E8EB)
        val chipDisabledText: Color = Color(0xFF9E9E9E)
        val chipEnabledBackground: Color = Color(0xFF0A5EB0)
        val content: Color = Color(0xFF1C1C1E)
        val contentDisabled: Color = Color(0xFF9E9E9E)
        val contentTint: Color = Color(0xFF1C1C1E)
        val cursor: Color = Color(0xFF0A5EB0)
        val deleteActiveColor: Color = Color(0xFFD32F2F)
        val deleteIdleColor: Color = Color(0xFF8A8D91)
        val disabled: Color = Color(0xFFBDBDBD)
        val divider: Color = Color(0xFFE6E8EB)
        val dividerColor: Color = Color(0xFFE6E8EB)
        val dragHandle: Color = Color(0xFFBDBDBD)
        val dueText: Color = Color(0xFFD32F2F)
        val error: Color = Color(0xFFD32F2F)
        val expanded: Color = Color(0xFFF5F7FA)
        val fieldBorder: Color = Color(0xFFD6D9DE)
        val fieldDisabledBackground: Color = Color(0xFFF2F3F5)
        val handle: Color = Color(0xFFBDBDBD)
        val headingText: Color = Color(0xFF1C1C1E)
        val heroBackground: Color = Color(0xFFF5F7FA)
        val highlight: Color = Color(0xFFFFF8E1)
        val hint: Color = Color(0xFF9E9E9E)
        val icon: Color = Color(0xFF1C1C1E)
        val iconBackground: Color = Color(0xFFE8F1FB)
        val iconTint: Color = Color(0xFF1C1C1E)
        val labelColor: Color = Color(0xFF5F6368)
        val link: Color = Color(0xFF0A5EB0)
        val linkColor: Color = Color(0xFF0A5EB0)
        val linkText: Color = Color(0xFF0A5EB0)
        val mokafaaBackground: Color = Color(0xFFE8F5E9)
        val mokafaaBg: Color = Color(0xFFE8F5E9)
        val mutedText: Color = Color(0xFF5F6368)
        val neutral: Color = Color(0xFF6B7280)
        val offer: Color = Color(0xFFE65100)
        val offerPulse: Color = Color(0x33E65100)
        val offerTag: Color = Color(0xFFE65100)
        val onDisabled: Color = Color(0xFF757575)
        val onPrimary: Color = Color(0xFFFFFFFF)
        val onSurface: Color = Color(0xFF1C1C1E)
        val optionTextColor: Color = Color(0xFF5F6368)
        val outline: Color = Color(0xFFD6D9DE)
        val overlay: Color = Color(0x99000000)
        val paymentIconTint: Color = Color(0xFF5F6368)
        val placeholder: Color = Color(0xFFE0E0E0)
        val pointerColor: Color = Color(0xFF1C1C1E)
        val priceText: Color = Color(0xFF1C1C1E)
        val primary: Color = Color(0xFF0A5EB0)
        val primaryText: Color = Color(0xFF1C1C1E)
        val primaryTextColor: Color = Color(0xFF1C1C1E)
        val promoBackground: Color = Color(0xFFE8F5E9)
        val qitafBackground: Color = Color(0xFFF3E5F5)
        val qitafBg: Color = Color(0xFFF3E5F5)
        val rippleColor: Color = Color(0x1F000000)
        val screenBackground: Color = Color(0xFFFFFFFF)
        val secondary: Color = Color(0xFF00897B)
        val secondaryText: Color = Color(0xFF5F6368)
        val secondaryTextColor: Color = Color(0xFF5F6368)
        val sectionTitle: Color = Color(0xFF1C1C1E)
        val sectionTitleText: Color = Color(0xFF1C1C1E)
        val selectedBackground: Color = Color(0xFFE8F1FB)
        val selectedBorder: Color = Color(0xFF0A5EB0)
        val shade48: Color = Color(0x7A000000)
        val shade80: Color = Color(0xCC000000)
        val sheetHandle: Color = Color(0xFFBDBDBD)
        val sheetTitleText: Color = Color(0xFF1C1C1E)
        val starActive: Color = Color(0xFFFFB300)
        val starInactive: Color = Color(0xFFE0E0E0)
        val subtitle: Color = Color(0xFF5F6368)
        val subtitleText: Color = Color(0xFF5F6368)
        val subtleText: Color = Color(0xFF5F6368)
        val surface: Color = Color(0xFFFFFFFF)
        val switchThumbChecked: Color = Color(0xFF0A5EB0)
        val switchTrackChecked: Color = Color(0xFF8DB6E0)
        val switchTrackUnchecked: Color = Color(0xFFBDBDBD)
        val tabsBackground: Color = Color(0xFFF2F3F5)
        val tagBackground: Color = Color(0xFFE8F1FB)
        val text: Color = Color(0xFF1C1C1E)
        val textBody: Color = Color(0xFF1C1C1E)
        val textColor: Color = Color(0xFF1C1C1E)
        val textDisabled: Color = Color(0xFF9E9E9E)
        val textError: Color = Color(0xFFD32F2F)
        val textHeading: Color = Color(0xFF1C1C1E)
        val textHint: Color = Color(0xFF9E9E9E)
        val textLink: Color = Color(0xFF0A5EB0)
        val textPrimary: Color = Color(0xFF1C1C1E)
        val textSecondary: Color = Color(0xFF5F6368)
        val textTertiary: Color = Color(0xFF8A8D91)
        val title: Color = Color(0xFF1C1C1E)
        val titleBackground: Color = Color(0xFFF5F7FA)
        val titleText: Color = Color(0xFF1C1C1E)
        val unfocusedBorder: Color = Color(0xFFD6D9DE)
        val unselectedBorder: Color = Color(0xFFD6D9DE)
        val valueText: Color = Color(0xFF1C1C1E)
        val walaoneBg: Color = Color(0xFFFFEBEE)
        val warning: Color = Color(0xFFED6C02)
        val warningBackground: Color = Color(0xFFFFF4E5)
        val selectedColor: Color = Color(0xFFD32F2F)
        val unselectedColor: Color = Color(0xFF8A8D91)
        val titleColor: Color = Color(0xFF1C1C1E)
        val subtitleColor: Color = Color(0xFF5F6368)
        val skeletonColor: Color = Color(0xFFE0E0E0)
    }
}
