package dimens

import androidx.compose.ui.unit.Dp
import com.solvofen.lumiapp.designsystem.foundation.Dimens

// The payment-methods screen's measures, under the names it reads, from the design system's tokens.
val cornerRadius: Dp get() = Dimens.cardCornerRadius
val emptyStateIconSize: Dp get() = Dimens.SpacingXxxl
val emptyStateSpacing: Dp get() = Dimens.SpacingXl
val iconTextSpacing: Dp get() = Dimens.IconLabelSpacing
val itemVerticalPadding: Dp get() = Dimens.itemVerticalPadding
val screenPadding: Dp get() = Dimens.screenPadding
val sectionPadding: Dp get() = Dimens.SectionSpacing
