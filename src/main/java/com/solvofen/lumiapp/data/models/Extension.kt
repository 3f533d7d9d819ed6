/*
 * Holds one extension's start and end times, identifier and total price as a parcelable record,
 * and exposes the creation time as a Date.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcelable
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

@Parcelize
data class Extension(
    private val createdOn: Long,
    val extensionStartDate: Long,
    val extensionEndDate: Long,
    val extensionId: Long,
    val totalAmount: Double,
    val currency: String
) : Parcelable {
    // createdOn is stored in seconds
    val createdOnDate: Date
        get() {
            // Date expects milliseconds, so a createdOn of 1000 seconds becomes Date(1000000).
            return Date(TimeUnit.SECONDS.toMillis(createdOn))
        }
}
