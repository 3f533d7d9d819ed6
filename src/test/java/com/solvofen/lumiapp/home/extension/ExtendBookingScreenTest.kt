/*
 * Runs the extend-booking fragment in a Robolectric activity on BackendFixture, with its view
 * model resolved from the app's Koin graph. The test signs in, loads booking LUMI5002 with its
 * drop-off branch replaced by branch 102's details, and fetches the remote config. It then adds
 * ExtendBookingFragment with ExtendBookingAction arguments and waits until the view model enables
 * clicks and has the branch. Choosing the next day must open a LumiTimePicker whose shifts all end
 * by 22:00, and a time past that must set BranchClosedForTime while the fragment stays resumed.
 */
package com.solvofen.lumiapp.home.extension

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.presentation.timepicker.LumiTimePicker
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.booking.BookingRemoteDataSource
import com.solvofen.lumiapp.data.booking.BookingRepositoryImpl
import com.solvofen.lumiapp.data.extension.ExtendBookingRepositoryImpl
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import com.solvofen.lumiapp.home.booking.ui.ExtendBookingAction
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingFragment
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingValidationErrors
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solvofen.lumiapp.startThemedActivity
import com.solvofen.lumiapp.idleUntil

/**
 * Job 7: the extend-booking screen, opened from a booking as the confirmation screen opens it, with
 * its view model from the app's Koin: a new day opens the time picker on the branch's open hours
 * only, and a drop-off past them is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ExtendBookingScreenTest {
    private val fx = BackendFixture()
    /**
     * Kept so tearDown can restore the JVM-wide default zone after the test changes it.
     */
    private val zone = TimeZone.getDefault()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        fx.close()
        TimeZone.setDefault(zone)
    }


    @Test
    fun aNewDayOpensThePickerOnTheBranchHoursAndALaterDropOffIsRefused() {
        // Set before any Calendar is built, so the local calendars below are computed in this
        // zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"))
        val order = runBlocking {
            UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
                .signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
            val booking = (BookingRepositoryImpl(fx.dispatchers, BookingRemoteDataSource(fx.api)).getBookingDetails("LUMI5002") as Success).data
            // returned to a branch that opens 08:00-22:00
            booking.copy(dropOffBranch = (ExtendBookingRepositoryImpl(fx.dispatchers, fx.api).getBranchDetails(102) as Success).data)
        }
        // the splash fetches the remote config the app's network setup reads
        runBlocking { (GlobalContext.get().get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = startThemedActivity()
        val fragment = ExtendBookingFragment().apply {
            arguments = ExtendBookingAction(order.referenceNo!!, order, RewardDetails("AF-1", "ALFURSAN", "ACTIVE", "0")).arguments
        }
        // commitNow attaches the fragment synchronously, so its viewModel can be read on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = fragment.viewModel
        idleUntil { viewModel.enableClicks.value && viewModel.getBranch() != null }
        compose.onNodeWithText(app.getString(2132018452)).assertExists()

        // the day after the current drop-off, as the date picker hands it over (UTC midnight)
        val local = Calendar.getInstance().apply { time = order.getDropOffDate(); add(Calendar.DAY_OF_MONTH, 1) }
        // The picked value is UTC midnight of the local next day: a drop-off on 10 March local
        // gives 11 March 00:00 UTC, which is 03:00 in Riyadh.
        val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear(); set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
        }
        viewModel.onDateSelected(picked.timeInMillis)
        // The test waits until the picker is added under this tag before it reads the picker's
        // arguments.
        idleUntil { fragment.childFragmentManager.findFragmentByTag("SELECT_NEW_DROP_OFF_TIME") != null }
        val picker = fragment.childFragmentManager.findFragmentByTag("SELECT_NEW_DROP_OFF_TIME") as LumiTimePicker
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val shifts = picker.requireArguments().getSerializable("KEY_TIMING_SHIFTS") as List<Pair<Date, Date>>
        assertTrue(shifts.isNotEmpty())
        val closing = Calendar.getInstance().apply { time = local.time; set(Calendar.HOUR_OF_DAY, 22); set(Calendar.MINUTE, 0) }
        // !after admits a shift that ends exactly at 22:00 on that day, but none that ends later.
        assertTrue(shifts.all { !it.second.after(closing.time) })

        // 22:00 plus 90 minutes gives 23:30, past closing.
        closing.add(Calendar.MINUTE, 90)
        picker.onTimeSelected!!(closing.time)
        viewModel.onClickNext()
        // Drains the main looper so anything queued by the click runs before the error is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ExtendBookingValidationErrors.BranchClosedForTime, viewModel.validationErrors.value)
        // Still resumed: the refusal kept the user on this screen.
        assertTrue(fragment.isResumed)
    }
}
