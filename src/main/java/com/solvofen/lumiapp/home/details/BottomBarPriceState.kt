/*
 * Immutable bottom bar price state: loading flag, price text and error flag, set independently.
 */
package com.solvofen.lumiapp.home.details

data class BottomBarPriceState(
    val isLoading: Boolean,
    val priceText: String,
    val error: Boolean,
)
