/*
 * Shows LumiTimePicker in a bare AppCompatActivity with two shifts and a preselected time. It then
 * checks the rows its adapter built and the Date handed to onTimeSelected when the positive button
 * is tapped. The default zone is set to UTC before the test and restored after it, while every
 * expected time is built in Asia/Riyadh. The rows and the reported value are therefore compared as
 * instants made outside the device's zone.
 */
package com.solvofen.lumiapp.common.presentation.timepicker

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import com.solvofen.lumiapp.tap

/** Job 2: the time picker lists the branch's half-hour slots of both shifts and reports the one chosen. */
@RunWith(RobolectricTestRunner::class)
class LumiTimePickerTest {

    /**
     * Two calls with the same hour and minute give equal Dates, because seconds and milliseconds
     * are zeroed. That equality is what the assertEquals checks below rely on.
     */
    private fun riyadh(hour: Int, minute: Int = 0): Date = Calendar.getInstance(TimeZone.getTimeZone("Asia/Riyadh")).apply {
        set(2026, Calendar.DECEMBER, 20, hour, minute, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** The slots are Riyadh times; a device in another zone must still preselect the same slot. */
    private val hostZone = TimeZone.getDefault()

    @Before
    fun utcDevice() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    /**
     * Puts back the zone captured when the test instance was built, so later tests in the same JVM
     * do not run in UTC.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(hostZone)

    @Test
    fun theShiftsSlotsAreListedAndThePreselectedTimeIsReported() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registers the activity with the shadow package manager so Robolectric can build it even
        // if the test manifest does not declare it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, AppCompatActivity::class.java))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        var picked: Date? = null
        val picker = LumiTimePicker().apply {
            arguments = bundleOf(
                "KEY_CTA_TEXT" to "Select",
                "KEY_TIMING_SHIFTS" to arrayListOf(riyadh(9) to riyadh(11), riyadh(13) to riyadh(14)),
                "KEY_SELECTED_TIME" to riyadh(10),
            )
            onTimeSelected = { picked = it }
        }
        picker.show(activity.supportFragmentManager, "time")
        // Runs the pending fragment transaction so the dialog's view and adapter exist before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Indexes: 0 opening header, 1 to 5 are 09:00 to 11:00, 6 the break header, 7 to 9 are
        // 13:00 to 14:00, 10 the closing header.
        val items = picker.adapter.items
        // Opening header, 09:00 to 11:00, the break header, 13:00 to 14:00, closing header.
        assertEquals(11, items.size)
        assertEquals("Opening time", (items[0] as ListItem.TextItem).text)
        assertEquals(riyadh(9, 30), (items[2] as ListItem.TimeItem).time)
        // The text shows Riyadh clock times. Under the UTC default, the first shift's end would
        // read 08:00 AM, so the label is formatted in the slots' own zone.
        assertEquals("Break 11:00  AM - 01:00  PM", (items[6] as ListItem.TextItem).text)
        assertEquals(riyadh(14), (items[9] as ListItem.TimeItem).time)
        val button = picker.binding!!.timePickerPositiveBtn
        assertEquals("Select", button.text.toString())
        // Enabled on opening because a time was preselected.
        assertTrue(button.isEnabled)

        // Advances the main looper's clock by a second so work posted with a delay while the
        // dialog opened has run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tap(button)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(riyadh(10), picked)
    }
}
