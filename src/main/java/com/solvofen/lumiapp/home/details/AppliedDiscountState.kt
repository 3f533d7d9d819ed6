/*
 * Immutable value holding a discount's title, description and whether it is applied.
 */
package com.solvofen.lumiapp.home.details

data class AppliedDiscountState(
    val title: String,
    val description: String,
    val applied: Boolean,
)
