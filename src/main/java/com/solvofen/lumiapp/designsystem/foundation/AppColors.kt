/*
 * Defines the theme's colors in two layers. An AppColors instance holds thirteen themed colors and
 * a light flag as Compose snapshot state. defaultColors creates them in a fixed positional order,
 * and LocalColors serves them. copy makes an independent instance, and updateFrom writes another
 * instance's values into this one, so a theme can keep one provided object and change it in place.
 * The companion holds fixed color constants that instance state never affects. Its capitalized
 * entries with custom getters forward to lowercase constants, and the JVM annotations set the
 * getter names Java sees.
 */
package com.solvofen.lumiapp.designsystem.foundation

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * A static local, so replacing the provided object recomposes everything under the provider.
 * AppTheme instead keeps one remembered instance and mutates it. Composables outside any provider
 * get the value built by defaultColors().
 */
val LocalColors = staticCompositionLocalOf { defaultColors() }

/**
 * Arguments are positional and every color has the same type, so order alone picks the role. The
 * first is primary, the third is primaryVariant, the eighth is error, and the last, true, is
 * isLight. Swapping two arguments compiles and silently gives colors to the wrong roles.
 */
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
    // Each role lives in its own MutableState seeded from the constructor parameter of the same
    // name and is read and written through .value. Composables that read it during composition
    // recompose when it is written, which lets colors change without a new provided object.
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
    // Reads the companion's textPrimary, a constant, so the value is the same on every instance
    // whatever its state holds.
    val bannerText: Color get() = Companion.textPrimary
    // The Companion qualifier is required here: an unqualified textSecondary inside the class
    // resolves to this instance property, and the getter would call itself.
    val textSecondary: Color get() = Companion.textSecondary

    // Builds a new instance from the current values with fresh state holders, so writes to the
    // copy never reach this one. AppTheme uses it to seed its remembered instance.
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

    // Writes all fourteen values from other into this instance's existing state holders instead of
    // replacing them, so anything holding this instance sees the new values. With mutableStateOf's
    // default structural-equality policy, writing an equal value does not recompose readers. A
    // role added to the constructor must also be added here and to copy, or it keeps its first
    // value.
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

    // Fixed tokens read as AppColors.name from Kotlin. They do not follow any instance's state, so
    // updating a provided AppColors leaves them unchanged.
    companion object {
        /**
         * A custom getter runs on each read, so it can refer to badgeBackground declared further
         * down. A stored initializer here would run before that constant is set. The getter's JVM
         * name carries a Token suffix, as do those of the other capitalized forwarders.
         */
        val BadgeBackground: Color
            @JvmName("getBadgeBackgroundToken") get() = badgeBackground
        val BadgeText: Color
            @JvmName("getBadgeTextToken") get() = badgeText
        val BodyText: Color
            @JvmName("getBodyTextToken") get() = bodyText
        val Border: Color
            @JvmName("getBorderToken") get() = border
        @get:JvmStatic @get:JvmName("getC_SHARK_HEX") val C_SHARK_HEX: Color = Color(0xFF26282B)
        @get:JvmStatic @get:JvmName("getDescriptionText") val DescriptionText: Color = Color(0xFF5F6368)
        @get:JvmStatic @get:JvmName("getDestructive") val Destructive: Color = Color(0xFFD32F2F)
        val Divider: Color
            @JvmName("getDividerToken") get() = divider
        val DividerColor: Color
            @JvmName("getDividerColorToken") get() = dividerColor
        /**
         * Forwards to the companion's error constant, not to any instance's themed error state.
         * Primary and OnPrimary below work the same way.
         */
        val Error: Color
            @JvmName("getErrorToken") get() = error
        @get:JvmStatic @get:JvmName("getFeatureText") val FeatureText: Color = Color(0xFF5F6368)
        @get:JvmStatic @get:JvmName("getFocusedBorder") val FocusedBorder: Color = Color(0xFF0A5EB0)
        val HeadingText: Color
            @JvmName("getHeadingTextToken") get() = headingText
        val Icon: Color
            @JvmName("getIconToken") get() = icon
        val IconTint: Color
            @JvmName("getIconTintToken") get() = iconTint
        @get:JvmStatic @get:JvmName("getIndicator") val Indicator: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getInfoText") val InfoText: Color = Color(0xFF5F6368)
        @get:JvmStatic @get:JvmName("getInputText") val InputText: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getLinkDefault") val LinkDefault: Color = Color(0xFF0A5EB0)
        val OnPrimary: Color
            @JvmName("getOnPrimaryToken") get() = onPrimary
        @get:JvmStatic @get:JvmName("getOnPrimaryVariant") val OnPrimaryVariant: Color = Color(0xFFDDE9F7)
        val Outline: Color
            @JvmName("getOutlineToken") get() = outline
        val Overlay: Color
            @JvmName("getOverlayToken") get() = overlay
        val Placeholder: Color
            @JvmName("getPlaceholderToken") get() = placeholder
        val Primary: Color
            @JvmName("getPrimaryToken") get() = primary
        @get:JvmStatic @get:JvmName("getRed") val Red: Color = Color(0xFFD32F2F)
        /**
         * Ripple and rippleColor are separate constants with equal values. AppTheme's ripple reads
         * rippleColor, so changing Ripple alone does not affect it.
         */
        @get:JvmStatic @get:JvmName("getRipple") val Ripple: Color = Color(0x1F000000)
        @get:JvmStatic @get:JvmName("getSTAR_YELLOW") val STAR_YELLOW: Color = Color(0xFFFFB300)
        val SecondaryText: Color
            @JvmName("getSecondaryTextToken") get() = secondaryText
        @get:JvmStatic @get:JvmName("getSelectedContent") val SelectedContent: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getShadow") val Shadow: Color = Color(0x33000000)
        @get:JvmStatic @get:JvmName("getTERTIARY_LIGHT_GRAY") val TERTIARY_LIGHT_GRAY: Color = Color(0xFFE0E0E0)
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
        @get:JvmStatic @get:JvmName("getUnselectedContent") val UnselectedContent: Color = Color(0xFF8A8D91)
        @get:JvmStatic @get:JvmName("getV3_GECKO_HEX") val V3_GECKO_HEX: Color = Color(0xFF1B8E5A)
        @get:JvmStatic @get:JvmName("getWhite") val White: Color = Color(0xFFFFFFFF)
        val accent: Color = Color(0xFFF57C00)
        @get:JvmStatic @get:JvmName("getAction") val action: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getActionText") val actionText: Color = Color(0xFF0A5EB0)
        /**
         * alFursanBackground and alFursanBg hold the same value but are independent constants, so
         * changing one does not change the other. The same holds for the mokafaa and qitaf pairs.
         */
        @get:JvmStatic @get:JvmName("getAlFursanBackground") val alFursanBackground: Color = Color(0xFFE3F2FD)
        @get:JvmStatic @get:JvmName("getAlFursanBg") val alFursanBg: Color = Color(0xFFE3F2FD)
        @get:JvmStatic @get:JvmName("getAmountColor") val amountColor: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getArrowIconTint") val arrowIconTint: Color = Color(0xFF5F6368)
        val background: Color = Color(0xFFFFFFFF)
        @get:JvmStatic @get:JvmName("getBadgeBackground") val badgeBackground: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getBadgeText") val badgeText: Color = Color(0xFFFFFFFF)
        @get:JvmStatic @get:JvmName("getBodyText") val bodyText: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getBorder") val border: Color = Color(0xFFD6D9DE)
        /**
         * border, borderColor, cardBorder, cardBorderColor, fieldBorder, outline, unfocusedBorder
         * and unselectedBorder all hold equal values as separate constants. Border and Outline
         * forward to border and outline, so only those two move together.
         */
        @get:JvmStatic @get:JvmName("getBorderColor") val borderColor: Color = Color(0xFFD6D9DE)
        @get:JvmStatic @get:JvmName("getButtonBackground") val buttonBackground: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getButtonContent") val buttonContent: Color = Color(0xFFFFFFFF)
        @get:JvmStatic @get:JvmName("getButtonText") val buttonText: Color = Color(0xFFFFFFFF)
        @get:JvmStatic @get:JvmName("getCaptionBackground") val captionBackground: Color = Color(0xFFF2F3F5)
        @get:JvmStatic @get:JvmName("getCardBackground") val cardBackground: Color = Color(0xFFFFFFFF)
        @get:JvmStatic @get:JvmName("getCardBorder") val cardBorder: Color = Color(0xFFD6D9DE)
        @get:JvmStatic @get:JvmName("getCardBorderColor") val cardBorderColor: Color = Color(0xFFD6D9DE)
        @get:JvmStatic @get:JvmName("getChipBackground") val chipBackground: Color = Color(0xFFF2F3F5)
        @get:JvmStatic @get:JvmName("getChipDisabledBorder") val chipDisabledBorder: Color = Color(0xFFE6E8EB)
        @get:JvmStatic @get:JvmName("getChipDisabledText") val chipDisabledText: Color = Color(0xFF9E9E9E)
        @get:JvmStatic @get:JvmName("getChipEnabledBackground") val chipEnabledBackground: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getContent") val content: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getContentDisabled") val contentDisabled: Color = Color(0xFF9E9E9E)
        @get:JvmStatic @get:JvmName("getContentTint") val contentTint: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getCursor") val cursor: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getDeleteActiveColor") val deleteActiveColor: Color = Color(0xFFD32F2F)
        @get:JvmStatic @get:JvmName("getDeleteIdleColor") val deleteIdleColor: Color = Color(0xFF8A8D91)
        @get:JvmStatic @get:JvmName("getDisabled") val disabled: Color = Color(0xFFBDBDBD)
        @get:JvmStatic @get:JvmName("getDivider") val divider: Color = Color(0xFFE6E8EB)
        @get:JvmStatic @get:JvmName("getDividerColor") val dividerColor: Color = Color(0xFFE6E8EB)
        @get:JvmStatic @get:JvmName("getDragHandle") val dragHandle: Color = Color(0xFFBDBDBD)
        @get:JvmStatic @get:JvmName("getDueText") val dueText: Color = Color(0xFFD32F2F)
        val error: Color = Color(0xFFD32F2F)
        @get:JvmStatic @get:JvmName("getExpanded") val expanded: Color = Color(0xFFF5F7FA)
        @get:JvmStatic @get:JvmName("getFieldBorder") val fieldBorder: Color = Color(0xFFD6D9DE)
        @get:JvmStatic @get:JvmName("getFieldDisabledBackground") val fieldDisabledBackground: Color = Color(0xFFF2F3F5)
        @get:JvmStatic @get:JvmName("getHandle") val handle: Color = Color(0xFFBDBDBD)
        @get:JvmStatic @get:JvmName("getHeadingText") val headingText: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getHeroBackground") val heroBackground: Color = Color(0xFFF5F7FA)
        @get:JvmStatic @get:JvmName("getHighlight") val highlight: Color = Color(0xFFFFF8E1)
        @get:JvmStatic @get:JvmName("getHint") val hint: Color = Color(0xFF9E9E9E)
        @get:JvmStatic @get:JvmName("getIcon") val icon: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getIconBackground") val iconBackground: Color = Color(0xFFE8F1FB)
        /**
         * Read both by IconTint and by the instance's iconTint getter, so changing it changes
         * both.
         */
        @get:JvmStatic @get:JvmName("getIconTint") val iconTint: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getLabelColor") val labelColor: Color = Color(0xFF5F6368)
        @get:JvmStatic @get:JvmName("getLink") val link: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getLinkColor") val linkColor: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getLinkText") val linkText: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getMokafaaBackground") val mokafaaBackground: Color = Color(0xFFE8F5E9)
        @get:JvmStatic @get:JvmName("getMokafaaBg") val mokafaaBg: Color = Color(0xFFE8F5E9)
        @get:JvmStatic @get:JvmName("getMutedText") val mutedText: Color = Color(0xFF5F6368)
        @get:JvmStatic @get:JvmName("getNeutral") val neutral: Color = Color(0xFF6B7280)
        @get:JvmStatic @get:JvmName("getOffer") val offer: Color = Color(0xFFE65100)
        @get:JvmStatic @get:JvmName("getOfferPulse") val offerPulse: Color = Color(0x33E65100)
        @get:JvmStatic @get:JvmName("getOfferTag") val offerTag: Color = Color(0xFFE65100)
        @get:JvmStatic @get:JvmName("getOnDisabled") val onDisabled: Color = Color(0xFF757575)
        val onPrimary: Color = Color(0xFFFFFFFF)
        val onSurface: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getOptionTextColor") val optionTextColor: Color = Color(0xFF5F6368)
        @get:JvmStatic @get:JvmName("getOutline") val outline: Color = Color(0xFFD6D9DE)
        @get:JvmStatic @get:JvmName("getOverlay") val overlay: Color = Color(0x99000000)
        @get:JvmStatic @get:JvmName("getPaymentIconTint") val paymentIconTint: Color = Color(0xFF5F6368)
        @get:JvmStatic @get:JvmName("getPlaceholder") val placeholder: Color = Color(0xFFE0E0E0)
        @get:JvmStatic @get:JvmName("getPointerColor") val pointerColor: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getPriceText") val priceText: Color = Color(0xFF1C1C1E)
        /**
         * The companion primary is a constant unrelated to the instance's primary state and to the
         * primary argument of defaultColors(). AppColors.primary and
         * LocalColors.current.primary.value can therefore differ.
         */
        val primary: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getPrimaryText") val primaryText: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getPrimaryTextColor") val primaryTextColor: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getPromoBackground") val promoBackground: Color = Color(0xFFE8F5E9)
        @get:JvmStatic @get:JvmName("getQitafBackground") val qitafBackground: Color = Color(0xFFF3E5F5)
        @get:JvmStatic @get:JvmName("getQitafBg") val qitafBg: Color = Color(0xFFF3E5F5)
        @get:JvmStatic @get:JvmName("getRippleColor") val rippleColor: Color = Color(0x1F000000)
        @get:JvmStatic @get:JvmName("getScreenBackground") val screenBackground: Color = Color(0xFFFFFFFF)
        val secondary: Color = Color(0xFF00897B)
        @get:JvmStatic @get:JvmName("getSecondaryText") val secondaryText: Color = Color(0xFF5F6368)
        @get:JvmStatic @get:JvmName("getSecondaryTextColor") val secondaryTextColor: Color = Color(0xFF5F6368)
        @get:JvmStatic @get:JvmName("getSectionTitle") val sectionTitle: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getSectionTitleText") val sectionTitleText: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getSelectedBackground") val selectedBackground: Color = Color(0xFFE8F1FB)
        @get:JvmStatic @get:JvmName("getSelectedBorder") val selectedBorder: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getShade48") val shade48: Color = Color(0x7A000000)
        @get:JvmStatic @get:JvmName("getShade80") val shade80: Color = Color(0xCC000000)
        @get:JvmStatic @get:JvmName("getSheetHandle") val sheetHandle: Color = Color(0xFFBDBDBD)
        @get:JvmStatic @get:JvmName("getSheetTitleText") val sheetTitleText: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getStarActive") val starActive: Color = Color(0xFFFFB300)
        @get:JvmStatic @get:JvmName("getStarInactive") val starInactive: Color = Color(0xFFE0E0E0)
        @get:JvmStatic @get:JvmName("getSubtitle") val subtitle: Color = Color(0xFF5F6368)
        @get:JvmStatic @get:JvmName("getSubtitleText") val subtitleText: Color = Color(0xFF5F6368)
        @get:JvmStatic @get:JvmName("getSubtleText") val subtleText: Color = Color(0xFF5F6368)
        val surface: Color = Color(0xFFFFFFFF)
        @get:JvmStatic @get:JvmName("getSwitchThumbChecked") val switchThumbChecked: Color = Color(0xFF0A5EB0)
        @get:JvmStatic @get:JvmName("getSwitchTrackChecked") val switchTrackChecked: Color = Color(0xFF8DB6E0)
        @get:JvmStatic @get:JvmName("getSwitchTrackUnchecked") val switchTrackUnchecked: Color = Color(0xFFBDBDBD)
        @get:JvmStatic @get:JvmName("getTabsBackground") val tabsBackground: Color = Color(0xFFF2F3F5)
        @get:JvmStatic @get:JvmName("getTagBackground") val tagBackground: Color = Color(0xFFE8F1FB)
        @get:JvmStatic @get:JvmName("getText") val text: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getTextBody") val textBody: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getTextColor") val textColor: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getTextDisabled") val textDisabled: Color = Color(0xFF9E9E9E)
        @get:JvmStatic @get:JvmName("getTextError") val textError: Color = Color(0xFFD32F2F)
        @get:JvmStatic @get:JvmName("getTextHeading") val textHeading: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getTextHint") val textHint: Color = Color(0xFF9E9E9E)
        @get:JvmStatic @get:JvmName("getTextLink") val textLink: Color = Color(0xFF0A5EB0)
        /**
         * Read by TextPrimary and by the instance's bannerText getter, so a change here reaches
         * both.
         */
        @get:JvmStatic @get:JvmName("getTextPrimary") val textPrimary: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getTextSecondary") val textSecondary: Color = Color(0xFF5F6368)
        @get:JvmStatic @get:JvmName("getTextTertiary") val textTertiary: Color = Color(0xFF8A8D91)
        @get:JvmStatic @get:JvmName("getTitle") val title: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getTitleBackground") val titleBackground: Color = Color(0xFFF5F7FA)
        @get:JvmStatic @get:JvmName("getTitleText") val titleText: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getUnfocusedBorder") val unfocusedBorder: Color = Color(0xFFD6D9DE)
        @get:JvmStatic @get:JvmName("getUnselectedBorder") val unselectedBorder: Color = Color(0xFFD6D9DE)
        @get:JvmStatic @get:JvmName("getValueText") val valueText: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getWalaoneBg") val walaoneBg: Color = Color(0xFFFFEBEE)
        @get:JvmStatic @get:JvmName("getWarning") val warning: Color = Color(0xFFED6C02)
        @get:JvmStatic @get:JvmName("getWarningBackground") val warningBackground: Color = Color(0xFFFFF4E5)
        /**
         * An independent constant whose value equals error, Destructive and Red. Editing any one
         * of them leaves the others unchanged.
         */
        @get:JvmStatic @get:JvmName("getSelectedColor") val selectedColor: Color = Color(0xFFD32F2F)
        @get:JvmStatic @get:JvmName("getUnselectedColor") val unselectedColor: Color = Color(0xFF8A8D91)
        @get:JvmStatic @get:JvmName("getTitleColor") val titleColor: Color = Color(0xFF1C1C1E)
        @get:JvmStatic @get:JvmName("getSubtitleColor") val subtitleColor: Color = Color(0xFF5F6368)
        /**
         * Equal in value to placeholder, which Placeholder forwards to, but not linked to it, so
         * changing one leaves the other as it is.
         */
        @get:JvmStatic @get:JvmName("getSkeletonColor") val skeletonColor: Color = Color(0xFFE0E0E0)
    }
}
