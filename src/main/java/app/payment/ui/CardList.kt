/*
 * Stacks saved cards in a column, drawing each one through the supplied cardOption slot and
 * separating neighbouring rows with padded dividers. Optional additional content comes last, set
 * off by one more divider only when at least one card is shown.
 */
package app.payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

@Composable
private fun CardDivider(
    modifier: Modifier,
) {
    Divider(
        modifier = modifier.padding(horizontal = Dimens.contentPadding),
        color = AppColors.border,
    )
}

@Composable
internal fun CardList(
    cards: List<SavedCard>,
    cardOption: @Composable (card: SavedCard) -> Unit,
    modifier: Modifier,
    additionalContent: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier,
    ) {
        cards.forEachIndexed { index, card ->
            cardOption.invoke(card)
            // Dividers go only between rows: with three cards, indices 0 and 1 get one and index 2
            // gets none.
            if (index < cards.lastIndex) {
                CardDivider(Modifier.fillMaxWidth(1f))
            }
        }
        additionalContent?.let {
            if (cards.isNotEmpty()) {
                CardDivider(Modifier.fillMaxWidth(1f))
            }
            additionalContent()
        }
    }
}
