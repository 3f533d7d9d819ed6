/*
 * Pick-up and drop-off data for a booking card, holding both raw Date values and preformatted
 * strings; all three branch fields may be null.
 */
package com.solvofen.lumiapp.home.mybooking.ui

import com.solvofen.lumiapp.data.models.Branch
import java.util.Date

data class LocationDetailsUiState(
  val pickUpLocation: Branch?,
  val dropOffLocation: Branch?,
  val pickUpDate: Date,
  val dropOffDate: Date,
  val formattedPickUpDateTime: String,
  val formattedDropOffDateTime: String,
  val formattedDateTimeRange: String,
  val currentRelevantBranch: Branch?,
  val shouldShowSingleLocation: Boolean
)
