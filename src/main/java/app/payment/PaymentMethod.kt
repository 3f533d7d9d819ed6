/*
 * Models three payment choices: pay now with saved cards and savings, pay later, or none; prices
 * stay as strings beside their currency.
 */
package app.payment

import com.solvofen.lumiapp.data.models.card.Card

sealed interface PaymentMethod {
    data class PayNow(
        val finalPrice: String,
        val currency: String,
        val savings: Double,
        val savedCards: List<Card>,
    ) : PaymentMethod

    data class PayLater(
        val finalPrice: String,
        val currency: String,
    ) : PaymentMethod

    data object NoneMethod : PaymentMethod {
        /**
         * Prints None instead of the data object's default name NoneMethod.
         */
        override fun toString() = "None"
    }
}
