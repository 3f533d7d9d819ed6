/*
 * Pairs one open-days string with a list of shift timing strings.
 */
package com.solvofen.lumiapp.data.models

data class OpenCloseDayTime(
    val openDays: String,
    val shiftsTiming: List<String>,
)
