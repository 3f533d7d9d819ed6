/*
 * Runs a dialog with three number pickers for day, month and year that can show either the
 * Gregorian or the Hijri calendar. onViewCreated sets the selection and year limits from the
 * navigation args, using either a birth date window or an expiry window. It then fills the pickers
 * and attaches value listeners. The fields dayRange, displayedMonths and monthRange, and the
 * selected values, are shared state: listeners and the compose calendar tab change them, then call
 * the populate methods to redraw. hijrahState records which calendar the selected values belong
 * to, and onCalendarTabUpdate converts them when the tab flips.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.toHijrahDate
import com.solvofen.lumiapp.common.exts.toLocalDateTime2
import com.solvofen.lumiapp.data.models.pickUpDate
import com.solvofen.lumiapp.common.utils.setOnClick
import com.solvofen.lumiapp.config.RemoteConfigsManager
import app.databinding.GuestPickerBinding
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.chrono.HijrahChronology
import java.time.chrono.HijrahEra
import java.time.chrono.IsoChronology
import java.time.temporal.ChronoField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.android.ext.android.inject
import app.ui.theme.ThemedContent
import extensions.visible
import app.lambdas.CaptureFunction
import app.lambdas2.SwitchLambda

class HijrahGregorianDatePicker : DialogFragment() {
	val args by navArgs<HijrahGregorianDatePickerArgs>()

	/**
	 * Assigned in onCreateView, so the populate methods must not run before it.
	 */
	private lateinit var binding: GuestPickerBinding
	private val remoteConfigsManager: RemoteConfigsManager by inject<RemoteConfigsManager>()
	/**
	 * Days the day picker offers; it is rebuilt whenever the month, year or calendar changes.
	 */
	var dayRange = IntRange.EMPTY
	lateinit var displayedMonths: Array<String>
	/**
	 * Holds the year range of the calendar in use, copied from hijrahYearRange or
	 * gregorianYearRange; populateYearPicker reads it.
	 */
	var monthRange: IntRange = IntRange.EMPTY
	lateinit var hijrahMonthRange: Array<String>
	lateinit var gregorianMonthRange: Array<String>
	var hijrahYearRange: IntRange = IntRange.EMPTY
	var gregorianYearRange: IntRange = IntRange.EMPTY
	/**
	 * Stays -1 until onViewCreated sets it; the values are in whichever calendar hijrahState
	 * names.
	 */
	var selectedDay = -1
	var selectedMonth = -1
	var selectedYear = -1
	/**
	 * True while the selection is Hijri; the compose tab observes the read-only flow below.
	 */
	val hijrahState = MutableStateFlow(false)
	val hijrahStateFlow = hijrahState.asStateFlow()

	fun populateDayPicker() {
		with(binding.adultsPicker) {
			// Cleared before the bounds change, so a shorter old array is not paired with a wider
			// range such as 1..31 after 1..30.
			displayedValues = null
			minValue = dayRange.first
			maxValue = dayRange.last
			value = selectedDay
			displayedValues = dayRange.map(Int::toString).toTypedArray()
		}
	}

	fun populateMonthPicker() {
		with(binding.childrenPicker) {
			minValue = 1
			// Month numbers run from 1 to size, so selectedMonth maps to the name array offset by
			// one.
			maxValue = displayedMonths.size
			value = selectedMonth
			displayedValues = displayedMonths
		}
	}

	fun populateYearPicker() {
		with(binding.infantsPicker) {
			displayedValues = null
			// monthRange holds years, so this picker shows years.
			minValue = monthRange.first
			maxValue = monthRange.last
			value = selectedYear
			displayedValues = monthRange.map(Int::toString).toTypedArray()
		}
	}

	// Converts the current selection between the Hijri and Gregorian calendars.
	private fun onCalendarTabUpdate(isHijrah: Boolean) {
		// Precondition: the current selection is Gregorian. LocalDate.of throws for an impossible
		// day, and HijrahChronology throws for dates outside its supported range.
		if (isHijrah) {
			val hijrahDate = HijrahChronology.INSTANCE.date(LocalDate.of(selectedYear, selectedMonth, selectedDay))
			selectedDay = hijrahDate.get(ChronoField.DAY_OF_MONTH)
			selectedMonth = hijrahDate.get(ChronoField.MONTH_OF_YEAR)
			selectedYear = hijrahDate.get(ChronoField.YEAR)
			// Hijri months have 29 or 30 days, so the length comes from the converted date.
			dayRange = 1..hijrahDate.lengthOfMonth()
			displayedMonths = hijrahMonthRange
			monthRange = hijrahYearRange
		} else {
			// Here the selection is read as Hijri year, month and day in the AH era.
			val hijrahDate = HijrahChronology.INSTANCE.date(HijrahEra.AH, selectedYear, selectedMonth, selectedDay)
			val gregorianDate = IsoChronology.INSTANCE.date(hijrahDate)
			selectedDay = gregorianDate.dayOfMonth
			selectedMonth = gregorianDate.monthValue
			selectedYear = gregorianDate.year
			dayRange = selectedMonth.monthDayRange(selectedYear)
			displayedMonths = gregorianMonthRange
			monthRange = gregorianYearRange
		}
		populateDayPicker()
		populateMonthPicker()
		populateYearPicker()
		// Set last, so the compose tab switches only after the pickers already show the new
		// calendar.
		hijrahState.value = isHijrah
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		binding = GuestPickerBinding.inflate(layoutInflater, container, false).apply {
			// Ties disposal of the composition to the fragment view's lifecycle rather than to
			// window detachment.
			composeTabsCalendar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			composeTabsCalendar.setContent {
				val state = hijrahStateFlow.collectAsState(false)
				ThemedContent(false) {
					HijrahDatePickerContent(
						hijriEnabled = state,
						calendarTabUpdateListener = this@HijrahGregorianDatePicker::onCalendarTabUpdate,
					)
				}
			}
		}

		// Must run before the dialog receives its content, which DialogFragment adds after
		// onCreateView returns.
		dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// Set in onResume because the window layout is applied once the dialog is shown; 90% of
		// the width, so 1080 px gives 972.
		val width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
		dialog?.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		binding.composeTabsCalendar.visible(false)
		gregorianMonthRange = resources.getStringArray(R.array.gregorian_months)
		hijrahMonthRange = resources.getStringArray(R.array.hijrah_months)

		with(LocalDateTime.now()) {
			when (args.isDob) {
				true -> {
					// A birth date defaults to 21 years ago. If that year is Y, the Gregorian
					// range is Y-100..Y and the Hijri range spans 100 Hijri years back from Y's
					// Hijri year.
					minusYears(21).run {
						selectedDay = dayOfMonth
						selectedMonth = monthValue
						selectedYear = year
						val hijrahYear = toHijrahDate().get(ChronoField.YEAR)
						gregorianYearRange = (year - 100)..year
						hijrahYearRange = (hijrahYear - 100)..hijrahYear
					}
				}

				else -> {
					val minDate = when (args.expiryType) {
						ExpiryType.LICENSE -> {
							// LICENSE counts from the order's pickup time in the pickup branch's
							// time zone, and falls back to now when there is no order or no pickup
							// date.
							val fromTime = args.order?.let { order ->
								order.pickUpDate?.let { pickUpDate ->
									order.pickupBranch.timeZone.toLocalDateTime2(pickUpDate)
								}
							} ?: this@with
							// The earliest allowed expiry is six months and one day after the
							// start time.
							fromTime.plusMonths(6).plusDays(1)
						}
						ExpiryType.DOCUMENT -> plusMonths(6).plusDays(1)
					}
					// The upper bound is measured from now, not from the pickup time.
					val maxDate = plusYears(15)
					selectedDay = minDate.dayOfMonth
					selectedMonth = minDate.monthValue
					selectedYear = minDate.year
					gregorianYearRange = minDate.year..maxDate.year
					// The Hijri year range comes from converting both ends of the Gregorian
					// window.
					hijrahYearRange = minDate.toHijrahDate()
						.get(ChronoField.YEAR)..
						maxDate.toHijrahDate()
							.get(ChronoField.YEAR)
				}
			}
		}
		// The picker starts in Gregorian unless the default selection below says otherwise.
		displayedMonths = gregorianMonthRange
		monthRange = gregorianYearRange
		dayRange = selectedMonth.monthDayRange(selectedYear)

		// A stored selection is applied only for birth dates, and its fields are taken as already
		// in its own calendar.
		args.defaultSelection
			.takeIf { args.isDob }
			?.let { defaultSelection ->
				selectedDay = defaultSelection.day
				selectedMonth = defaultSelection.month
				selectedYear = defaultSelection.year
				// Hijri month lengths differ from Gregorian ones, so the day range comes from the
				// Hijri date itself.
				if (defaultSelection.isHijrah) {
					dayRange = defaultSelection.hijrah().run {
						1..lengthOfMonth()
					}
					displayedMonths = hijrahMonthRange
					monthRange = hijrahYearRange
				}
				// Syncs the compose tab with the calendar of the restored values.
				hijrahState.value = defaultSelection.isHijrah
			}

		populateDayPicker()
		populateMonthPicker()
		populateYearPicker()
		binding.btnSave.setOnClick(::saveAndDispose)
		binding.btnCancel.setOnClick(::dispose)

		with(binding) {
			adultsPicker.setOnValueChangedListener(HijrahYearPickerListener(this@HijrahGregorianDatePicker))
			childrenPicker.setOnValueChangedListener(MonthChangeListener(this@HijrahGregorianDatePicker))
			infantsPicker.setOnValueChangedListener(HijrahMonthPickerListener(this@HijrahGregorianDatePicker))
		}
	}

	/** Save: the picked date goes to the opener under "date_selection_key" (dispatch kind 4), and the dialog closes. */
	private fun saveAndDispose() {
		CaptureFunction(this, 4).invoke(null)
	}

	/** Cancel: the dialog closes with no result. */
	private fun dispose() {
		SwitchLambda(this, 3).invoke(binding.btnCancel)
	}
}
