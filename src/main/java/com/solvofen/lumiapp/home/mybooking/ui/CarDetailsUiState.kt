/*
 * Vehicle data for one booking card; imageUrl and plateNumber may be null.
 */
package com.solvofen.lumiapp.home.mybooking.ui

import com.solvofen.lumiapp.data.models.Vehicle

data class CarDetailsUiState(
    val model: String,
    val imageUrl: String?,
    val showOrSimilar: Boolean,
    val plateNumber: Vehicle?
)
