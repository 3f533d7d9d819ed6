/*
 * Pairs an integer charge and its currency with a drop-off category.
 */
package com.solvofen.lumiapp.data.models

import com.solvofen.lumiapp.home.search.differentdropoff.DropOffCategory

data class DropOffCharge(
    val charge: Int,
    val currency: String,
    val category: DropOffCategory
)
