/*
 * Tracks which payment selection holds: none, automatic, or a chosen card that may be null.
 */
package app.payment

import com.solvofen.lumiapp.data.models.card.Card

sealed interface SelectionState {
    object NoSelection : SelectionState
    object AutoSelection : SelectionState
    data class CardSelected(val selectedCard: Card?) : SelectionState {
        /**
         * Renders as PayNow(...) rather than the default CardSelected(...) text.
         */
        override fun toString() = "PayNow(selectedCard=$selectedCard)"
    }
}
