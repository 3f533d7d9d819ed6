package app.payment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.payment.SelectionState
import app.ui.components.SelectableCardOption
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.card.Card

/**
 * Content for a single saved card; selecting it reports the card through [onCardSelected].
 */
fun cardItemContent(
    selectionState: SelectionState,
    onCardSelected: (Card) -> Unit,
    iconContent: @Composable ColumnScope.() -> Unit,
): @Composable (Card) -> Unit = { card ->
    val isSelectedCard = selectionState is SelectionState.CardSelected &&
        selectionState.selectedCard?.id == card.id

    SelectableCardOption(
        iconContent = iconContent,
        isSelected = isSelectedCard,
        icon = card.scheme.imageId,
        title = stringResource(R.string.ending_with, card.last4Digit),
        modifier = Modifier
            .padding(horizontal = Dimens.spacing)
            .fillMaxWidth()
            .height(Dimens.optionHeight)
            .clickable(onClick = { onCardSelected(card) }),
        onClick = { onCardSelected(card) },
    )
}
