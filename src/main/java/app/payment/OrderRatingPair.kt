/*
 * Pairs an order with whether it has already been rated.
 */
package app.payment

import com.solvofen.lumiapp.data.models.Order

data class OrderRatingPair(
    val order: Order,
    val hasRated: Boolean,
)
