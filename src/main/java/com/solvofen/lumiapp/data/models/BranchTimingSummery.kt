/*
 * Holds opening hours for a span of weekdays and turns them into a day label and an hours label
 * for display.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName
import android.content.Context
import android.os.Parcelable
import com.solvofen.lumiapp.R
import kotlinx.parcelize.Parcelize

@Parcelize
class BranchTimingSummery(
    @SerializedName("startDay")
    val fromDay: Weekday,
    @SerializedName("endDay")
    val toDay: Weekday?,

    @SerializedName("start")
    val openTime: String?,
    @SerializedName("end")
    val closeTime: String?,
) : Parcelable {

    /**
     * Gives "from - to" day names, or only the start day when toDay is null.
     */
    fun days(context: Context): String {
        return if (toDay != null) {
            "${context.getString(fromDay.nameRes)} - ${context.getString(toDay.nameRes)}"
        } else {
            context.getString(fromDay.nameRes)
        }
    }

    /**
     * Equal non-null times, such as "08:00" and "08:00", give the 24-hours label. Otherwise the
     * raw strings are joined, so a null shows as "null".
     */
    fun hours(context: Context): String {
        return if (openTime != null && openTime == closeTime) {
            context.getString(R.string.title_t24_hours)
        } else
            "${this.openTime} - ${this.closeTime}"
    }
}
