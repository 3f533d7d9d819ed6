/*
 * Immutable insurance option: display strings for name and prices, recommended and included flags,
 * and the underlying Insurance model.
 */
package com.solvofen.lumiapp.home.details

import com.solvofen.lumiapp.data.models.Insurance

data class InsuranceItem(
    val id: Long,
    val name: String,
    val description: String,
    val price: String,
    val pricePerDay: String,
    val recommended: Boolean,
    val isIncluded: Boolean,
    val insurance: Insurance,
)
