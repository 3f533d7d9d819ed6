/*
 * Opens the profileDatePicker destination through the app graph and catches what it sends under
 * date_selection_key. It drives the day, month and year NumberPickers directly. openPicker does
 * the shared setup and returns the picker, the nav host and the list that collects result bundles.
 * Each test then checks whether a bundle arrived and that the picker fragment is gone afterwards.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah

import android.os.Bundle
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.domain.model.SelectedDate
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solvofen.lumiapp.tap

/**
 * The date-of-birth picker as the profile graph opens it: a Hijri birth date opens on the Hijri calendar, the
 * wheels change its day and year, and Save hands the opener the picked Hijri date; Cancel hands nothing.
 */
@RunWith(RobolectricTestRunner::class)
class HijrahDatePickerTest {

    private fun openPicker(): Triple<HijrahGregorianDatePicker, NavHostFragment, MutableList<Bundle>> {
        // The argument order is day, month, year, matching the wheel values asserted after
        // opening.
        val hijriBirthDate = SelectedDate(15, 9, 1420, isHijrah = true)
        val (activity, nav) = openAppGraph(R.id.profileDatePicker, bundleOf("isDob" to true, "defaultSelection" to hijriBirthDate))
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val results = mutableListOf<Bundle>()
        // The listener sits on the host's child manager, which holds the picker. With the activity
        // as lifecycle owner, results are delivered while the activity is started, and every
        // bundle received is kept.
        host.childFragmentManager.setFragmentResultListener("date_selection_key", activity) { _, bundle -> results += bundle }
        // Looks the picker up by type rather than by position in the fragment list.
        fun picker() = host.childFragmentManager.fragments.filterIsInstance<HijrahGregorianDatePicker>().firstOrNull()
        idleUntil { picker()?.view != null && nav.currentDestination?.id == R.id.profileDatePicker }
        return Triple(picker()!!, host, results)
    }

    /**
     * Setting value on a NumberPicker does not fire its OnValueChangeListener. This helper
     * therefore calls the listener taken from the shadow with the old and new value, as a scroll
     * by the user would.
     */
    private fun NumberPicker.scrollTo(value: Int) {
        val old = this.value
        this.value = value
        shadowOf(this).onValueChangeListener.onValueChange(this, old, value)
    }

    @Test
    fun aHijriBirthDatePickedOnTheWheelsGoesBackToTheOpener() {
        val (picker, host, results) = openPicker()
        val root = picker.requireView()
        val days = root.findViewById<NumberPicker>(R.id.number_picker_351)!!
        val months = root.findViewById<NumberPicker>(R.id.number_picker_690)!!
        val years = root.findViewById<NumberPicker>(R.id.number_picker_1185)!!
        // Opened on the Hijri calendar at the saved date.
        assertEquals(picker.resources.getStringArray(R.array.hijrah_months).toList(), months.displayedValues.toList())
        assertEquals(listOf(15, 9, 1420), listOf(days.value, months.value, years.value))

        // Day goes from 15 to 20 and year from 1420 to 1421, while the month stays 9. The expected
        // result below is exactly that.
        days.scrollTo(20)
        years.scrollTo(1421)
        tap(picker.requireView().findViewById<android.view.View>(R.id.text_view_250)!!) // Save
        idleUntil { results.isNotEmpty() }

        // single() fails if Save delivered more than one bundle.
        assertEquals(SelectedDate(20, 9, 1421, isHijrah = true), results.single().getParcelable<SelectedDate>("selected_date"))
        idleUntil { host.childFragmentManager.fragments.none { it is HijrahGregorianDatePicker } }
    }

    @Test
    fun cancelClosesThePickerWithoutADate() {
        val (picker, host, results) = openPicker()
        tap(picker.requireView().findViewById<android.view.View>(R.id.text_view_237)!!) // Cancel
        idleUntil { host.childFragmentManager.fragments.none { it is HijrahGregorianDatePicker } }
        // The list stays empty when the picker closes through Cancel.
        assertNull(results.firstOrNull())
    }
}
