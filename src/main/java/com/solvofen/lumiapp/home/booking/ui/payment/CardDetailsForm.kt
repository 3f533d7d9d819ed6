/*
 * Holds the card fields as they are typed and converts them into card details: the expiry is split
 * on a slash into month and year, spaces are stripped from the number, and the scheme is derived
 * from the number.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import com.solvofen.lumiapp.home.booking.helpers.CardScheme

data class CardDetailsForm(
    var name: String? = null,
    var formattedNumber: String? = null,
    var formattedExpiry: String? = null,
    var cvv: String? = null
) {
    fun toCardDetails(): CardDetails {
        // Throws NullPointerException if any field is still null; "12/25" gives "12" and "25",
        // while "1225" throws.
        val monthAndYearExpiry = formattedExpiry!!.split("/")

        if (monthAndYearExpiry.size != 2) {
            throw IllegalArgumentException("List is not of length 2!")
        }

        val monthExpiry = monthAndYearExpiry[0]
        val yearExpiry = monthAndYearExpiry[1]
        return CardDetails(
            name = name!!,
            number = formattedNumber!!.replace(" ", ""),
            cvv = cvv!!,
            monthExpiry = monthExpiry,
            yearExpiry = yearExpiry,
            type = CardScheme.fromCardNumber(formattedNumber)
        )
    }

    data class CardDetails(
        val name: String,
        val number: String,
        val cvv: String,
        val monthExpiry: String,
        val yearExpiry: String,
        val type: CardScheme,
    ) {
        /**
         * The first six digits of the unspaced number; this throws if the number has fewer than
         * six characters.
         */
        val bin = number.slice(0..5)
    }
}
