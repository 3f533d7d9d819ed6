/*
 * Models whether a promotion exists: Available carries its text, and Unavailable carries nothing.
 */
package com.solvofen.lumiapp.home.listing.ui

sealed interface PromotionState {
    data class Available(val promotionText: String) : PromotionState
    object Unavailable : PromotionState
}
