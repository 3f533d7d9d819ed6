/*
 * Names the two payment methods this model supports: card and cash.
 */
package com.solvofen.lumiapp.data.models

enum class SupportedPaymentName {
    CARD,
    CASH
}
