package com.solvofen.lumiapp.home.search

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.presentation.timepicker.LumiTimePicker
import com.solvofen.lumiapp.common.exts.isSameDay
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import com.solvofen.lumiapp.startBackendWithConfigs
import java.util.Date
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search job, the pickup date: the form's date field opens the date picker; its confirmed day goes on to that day's time picker. */
@RunWith(RobolectricTestRunner::class)
class SearchDatePickTest {
    private val backend = startBackendWithConfigs()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aConfirmedPickupDayOpensThePickupTimePicker() {
        val (activity, nav) = openAppGraph(R.id.homeFragment)
        idleUntil { nav.currentDestination?.id == R.id.homeFragment }
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        fun search() = host.childFragmentManager.primaryNavigationFragment as? SearchFragment
        idleUntil { search()?.binding != null }
        val form = search()!!

        form.binding!!.departInput.performClick()
        fun datePicker() = form.childFragmentManager.findFragmentByTag("DATE_PICKER") as? MaterialDatePicker<*>
        idleUntil { datePicker()?.dialog?.isShowing == true }
        val picked = datePicker()!!.selection as Long
        datePicker()!!.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.confirm_button)!!.performClick()

        idleUntil { form.childFragmentManager.findFragmentByTag("SELECT_PICKUP_TIME") is LumiTimePicker }
        val timePicker = form.childFragmentManager.findFragmentByTag("SELECT_PICKUP_TIME") as LumiTimePicker
        val shown = timePicker.requireArguments().getSerializable("KEY_SELECTED_TIME") as Date
        assertTrue(shown.isSameDay(Date(picked)))
    }
}
