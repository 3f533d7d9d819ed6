package colors

import androidx.compose.ui.graphics.Color
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/** The card list's background on the payment-methods screen: the design system's card colour. */
val cardBackground: Color get() = AppColors.cardBackground

/** The "no saved cards" text: the design system's secondary text colour. */
val emptyStateTextColor: Color get() = AppColors.SecondaryText
