/*
 * Branch location model deserialized by Gson via the serialized names and passed between
 * components as a Parcelable. Besides static data, it turns its per-day timings into display text.
 * formatOpeningTimes walks the weekdays and collapses runs of equal hours into ranges.
 * formattedOpeningTimes then flattens those rows into two aligned newline-separated columns of
 * days and hours.
 */
package com.solvofen.lumiapp.data.models

import android.content.Context
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.Localized
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Branch object
 */
@Parcelize
class Branch(
	@SerializedName("id")
	val id: Int,
	@SerializedName("code")
	val code: String,
	@SerializedName("name")
	val name: Localized<String>,
	@SerializedName("address")
	val address: Localized<String>?,
	@SerializedName("city")
	val city: City?,
	@SerializedName("email")
	val email: String?,
	@SerializedName("phoneNumber")
	val phoneNumber: String?,
	@SerializedName("latitude")
	val latitude: Double?,
	@SerializedName("longitude")
	val longitude: Double?,
	@SerializedName("type")
	val type: BranchType,
	@SerializedName("distance")
	val distance: Double?,
	@SerializedName("timings")
	val timings: List<BranchTiming>?,
	@SerializedName("timingSummary")
	val timingSummary: List<BranchTimingSummery>?,
	@SerializedName("timezone")
	val timeZone: String,
	@SerializedName("leadTimeMinutes")
	val leadTimeMinutes: Int,
	@SerializedName("carDelivery")
	val carDelivery: Boolean,
	@SerializedName("directions")
	val directions: String?,
	val holidays: List<Holiday>?,
	val specialTimings: List<SpecialTiming>?
) : Parcelable {
	/**
	 * Returns null when timings is null. Otherwise it returns one row per run of consecutive open
	 * days with identical hours; each closed day gets its own row.
	 */
	private fun formatOpeningTimes(context: Context): List<OpenCloseDayTime>? {
		timings ?: return null
		// If a day appears more than once, only its last timing is kept.
		val timingMap = timings.groupBy { it.day }.mapValues { it.value.last() }
		val shift = mutableListOf<OpenCloseDayTime>()
		var fromTime: List<String>? = null
		var fromDay: Weekday? = null
		var toDay : Weekday? = null

		// Merges consecutive days with equal timings into a single "from - to" entry
		fun addShiftTimingSummary(it: Weekday, time: List<String>) {
			// Same hours as the previous day: the previous row is removed and rebuilt as a range,
			// e.g. Mon 9-5 then Tue 9-5 gives one "Mon - Tue" row.
			if (fromTime == time) {
				toDay = it
				if (shift.isNotEmpty()) {
					shift.removeAt(shift.lastIndex)
				}
			} else {
				fromDay = it
				toDay = null
			}
			fromTime = time
			val dayRange = if (toDay != null) {
				"${context.getString(fromDay!!.nameRes)} - ${context.getString(toDay!!.nameRes)}"
			} else {
				context.getString(it.nameRes)
			}
			shift.add(OpenCloseDayTime(dayRange, time))
		}

		// Iterates in Weekday declaration order; days with no timing add no row.
		Weekday.entries.forEach {
			val timing : BranchTiming? = timingMap[it]
			when {
				timing == null -> {}
				timing.isOpen() -> {
					addShiftTimingSummary(it, timing.openCloseTimes(context))
				}
				else -> {
					// Clearing fromTime makes the comparison fail, so consecutive closed days are
					// never merged.
					fromTime = null
					addShiftTimingSummary(it, listOf(context.getString(R.string.day_status_closed)))
				}
			}
		}


		// A single row showing the open-24-hours text is relabelled with the everyday text.
		if (shift.size == 1 && shift.first().shiftsTiming.first() == context.getString(R.string.open_24_hours)) {
			shift[0] = OpenCloseDayTime(context.getString(R.string.everyday), listOf(context.getString(R.string.open_24_hours)))
		}
		return shift
	}

	fun displayTitle(): String {
		return "${name.localized()}, ${city?.name?.localized()}"
	}
	/**
	 * Returns a pair of (days column, hours column). It returns two empty strings when timings is
	 * null or empty.
	 */
	fun formattedOpeningTimes(context: Context): Pair<String, String> {
		var openDays: String = ""
		var openTimes: String = ""
		formatOpeningTimes(context)?.forEachIndexed { index, time ->
			if (index != 0) {
				// price_breakdown_text joins the previous text, a separator and the new value; the
				// first row uses an empty separator.
				openDays = context.getString(R.string.price_breakdown_text, openDays, "\n", time.openDays)
				openTimes = context.getString(R.string.price_breakdown_text, openTimes, "\n", time.shiftsTiming[0])
				if (time.shiftsTiming.count() > 1) {
					// Only a second shift is shown; it goes on an extra line. The days column gets
					// a blank line so the rows stay aligned.
					openDays = "$openDays\n"
					openTimes = "$openTimes\n${time.shiftsTiming[1]}"
				}
			} else {
				openDays = context.getString(R.string.price_breakdown_text, openDays, "", time.openDays)
				openTimes = context.getString(R.string.price_breakdown_text, openTimes, "", time.shiftsTiming[0])
				if (time.shiftsTiming.count() > 1) {
					openDays = "$openDays\n"
					openTimes = "$openTimes\n${time.shiftsTiming[1]}"
				}
			}
		}
		return Pair(openDays, openTimes)
	}
}
