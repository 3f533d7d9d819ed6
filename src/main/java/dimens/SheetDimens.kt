package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.Dimens

// The spacing and placeholder sizes the drop-off charges sheet and its loading skeleton use.

val horizontalPadding: Dp = Dimens.horizontalPadding

val spacingSmall: Dp = Dimens.spacingSmall

val spacingMedium: Dp = Dimens.spacingMedium

val spacingLarge: Dp = Dimens.spacingLarge

val spacingXLarge: Dp = Dimens.spacingXLarge

/** Height of a description line's placeholder. */
val placeholderMedium: Dp = Dimens.placeholderHeight

/** Height of the title's placeholder. */
val placeholderLarge: Dp = Dimens.placeholderTitleHeight

/** Height of the button's placeholder. */
val placeholderXLarge: Dp = 48.dp
