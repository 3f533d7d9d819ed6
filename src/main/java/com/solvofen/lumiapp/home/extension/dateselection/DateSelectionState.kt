/*
 * Holds a chosen date together with its formatted date and time strings.
 */
package com.solvofen.lumiapp.home.extension.dateselection

import java.util.Date

data class DateSelectionState(
    val date: Date, val formattedDate: String, val formattedTime: String
)
