/*
 * Renders a clickable promotional card whose body and optional buttons share a single onClick
 * route. The title and description are always shown. The button row is added only when at least
 * one button is enabled, and the close label comes from a string resource instead of the caller.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography

/**
 * A promotional card: a title and a description, with an optional action button ([showAction],
 * [actionText]) and an optional close button ([showClose]). Tapping the card or the action calls
 * [onClick]; the close button calls [onClose].
 */
@Composable
fun PromoBanner(
    modifier: Modifier,
    title: String,
    description: String,
    showClose: Boolean,
    showAction: Boolean,
    actionText: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
) {
    // The whole card is clickable and calls onClick, so tapping anywhere outside the buttons does
    // the same thing as the action button.
    Card(
        shape = RoundedCornerShape(Dimens.cornerRadius),
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
    ) {
        // One medium inset pads the title, the description and the button row together.
        Column(modifier = Modifier.padding(Dimens.spacingMedium)) {
            Text(title, color = AppColors.textPrimary, style = LocalTypography.current.title)
            Text(description, color = AppColors.textSecondary, style = LocalTypography.current.body)
            // Without this guard, an empty Row would still be emitted when neither button is
            // wanted.
            if (showAction || showClose) {
                Row {
                    // The action button reuses onClick. A button inside the clickable card handles
                    // its own tap.
                    if (showAction) TextButton(onClick = onClick) { Text(actionText) }
                    // The close button's label is always the shared close string. It calls only
                    // onClose.
                    if (showClose) TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
                }
            }
        }
    }
}
