/*
 * Validation failures for card entry: empty fields, invalid values and wrong CVV digit counts.
 */
package com.solvofen.lumiapp.home.booking.helpers

enum class CreditCardInputError {
    CARD_NUMBER_EMPTY,
    EXPIRY_EMPTY,
    CVV_EMPTY,
    CARD_HOLDER_NAME_EMPTY,
    CARD_HOLDER_NAME_INVALID,
    CARD_NUMBER_INVALID,
    EXPIRY_DATE_INVALID,
    CVV_3_DIGIT_REQUIRED,
    CVV_4_DIGIT_REQUIRED
}
