package app.payment.ui

import com.solvofen.lumiapp.data.models.card.Card

/** A saved payment card, as the card list and the pay-now section name it: the customer's [Card]. */
typealias SavedCard = Card
