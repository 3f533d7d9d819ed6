/*
 * Drives ExtendBookingViewModel directly, built from real repositories over BackendFixture, with
 * the default zone set to Asia/Riyadh for each test. Each test instance gets a fresh fixture and
 * view model. setUp starts collectors that copy the view model's actions and effects into lists on
 * an unconfined scope, and the tests assert on those lists after idleUntil has spun the main
 * looper. The cases are pricing a one-day extension up to NavigateNext, refusing a drop-off after
 * branch hours, loading a rental by reference only, and a failed load that ends in an error
 * effect.
 */
package com.solvofen.lumiapp.home.extension

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.booking.BookingRemoteDataSource
import com.solvofen.lumiapp.data.booking.BookingRepositoryImpl
import com.solvofen.lumiapp.data.extension.ExtendBookingRepositoryImpl
import com.solvofen.lumiapp.data.extension.ExtensionSummaryRepositoryImpl
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import com.solvofen.lumiapp.domain.GetBranchTimingUseCase
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingValidationErrors
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingViewModel
import com.solvofen.lumiapp.home.extension.dateselection.LoadingState
import com.solvofen.lumiapp.home.extension.dateselection.NavigateNext
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 7: extending an ongoing rental, through the date-selection view model and the backend
 * stand-in (the device in the branches' zone, as the pickers assume).
 */
@RunWith(RobolectricTestRunner::class)
class ExtendBookingViewModelTest {
    private val fx = BackendFixture()
    private val bookings = BookingRepositoryImpl(fx.dispatchers, BookingRemoteDataSource(fx.api))
    private val actions = mutableListOf<UiEvent>()
    private val effects = mutableListOf<ViewEffect>()
    /**
     * Unconfined runs each collector's body on whichever thread resumes it, so events reach the
     * lists without a dispatcher of their own; tearDown cancels the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val zone = TimeZone.getDefault()

    private val viewModel = ExtendBookingViewModel(
        ApplicationProvider.getApplicationContext<Application>(),
        ExtendBookingRepositoryImpl(fx.dispatchers, fx.api),
        ExtensionSummaryRepositoryImpl(fx.dispatchers, fx.api),
        bookings,
        AnalyticsFlows(),
        GetBranchTimingUseCase(),
    )

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"))
        scope.launch { viewModel.actions.collect { actions += it } }
        scope.launch { viewModel.effects.collect { effects += it } }
    }

    @After
    fun tearDown() {
        scope.cancel()
        fx.close()
        TimeZone.setDefault(zone)
    }

    /** Runs the main looper until [done] (the backend answers on its own threads). */
    private fun idleUntil(done: () -> Boolean) {
        // Polls for up to 10,000 ms, checking every 10 ms; on timeout it returns quietly and the
        // caller's assertions report the failure.
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** The ongoing rental, opened as the booking screen opens it: with its order and reward. */
    private fun open(order: Order) {
        viewModel.rewardsResult.value = UiResult.Success(RewardDetails("AF-1", "ALFURSAN", "ACTIVE", "0"))
        viewModel.orderResult.value = UiResult.Success(order)
        viewModel.onOrderLoaded(order)
        // Waits until clicks are enabled and the order is published, so the test's next call finds
        // a loaded screen.
        idleUntil { viewModel.enableClicks.value && viewModel.order.value != null }
    }

    private fun ongoingRental(): Order = runBlocking {
        // Signs in first; the casts fail the test with a ClassCastException if either call returns
        // something other than Success.
        UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
            .signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
        (bookings.getBookingDetails("LUMI5002") as Success).data
    }

    @Test
    fun aNewDropOffADayLaterIsPricedForTheExtraDayAndLeadsToTheSummary() {
        val order = ongoingRental()
        open(order)

        // 24 × 3,600 × 1,000 = 86,400,000 ms, one day; the L keeps the product a Long.
        viewModel.onDateSelected(order.getDropOffDate().time + 24 * 3600 * 1000L) // the next day, at the same time
        viewModel.onClickNext()
        idleUntil { actions.any { it is NavigateNext } }

        assertEquals(ExtendBookingValidationErrors.None, viewModel.validationErrors.value)
        // single() also fails if NavigateNext was sent more than once.
        val next = actions.filterIsInstance<NavigateNext>().single()
        assertEquals("LUMI5002", next.extensionPriceBreakdown.reservationNo)
        // The duration is in seconds: 86,400 s is the one extra day, compared with no tolerance.
        assertEquals(86400.0, next.extensionPriceBreakdown.extensionDuration, 0.0)
        assertTrue(next.extensionPriceBreakdown.dueAmount > 0)
    }

    @Test
    fun aDropOffAfterTheBranchClosesIsRefusedWithoutPricing() {
        val order = ongoingRental()
        // The same rental returned to a branch that opens 08:00-22:00.
        val branch = runBlocking { (ExtendBookingRepositoryImpl(fx.dispatchers, fx.api).getBranchDetails(102) as Success).data }
        open(order.copy(dropOffBranch = branch))

        // 23:30 on the day after the current drop-off, in the Riyadh default zone, 90 minutes past
        // the branch's 22:00 closing.
        val lateEvening = Calendar.getInstance().apply {
            time = order.getDropOffDate()
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 30)
        }
        // Only the time is chosen here; no new date goes through onDateSelected.
        viewModel.onTimeSelected(lateEvening.timeInMillis)
        viewModel.onClickNext()
        // Idled once rather than awaited, so the refusal must be in place without waiting on
        // backend threads.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ExtendBookingValidationErrors.BranchClosedForTime, viewModel.validationErrors.value)
        assertTrue(actions.none { it is NavigateNext })
    }

    /** Opened from the bookings tab with the reference only: its (empty) reward details, then its order, load. */
    @Test
    fun aRentalBookedWithoutALoyaltyProgramLoadsAndStopsLoading() {
        // Only the sign-in matters here; the returned order is discarded so that the view model
        // loads it itself.
        ongoingRental()
        viewModel.loadingState.value = LoadingState.Loading
        // Loading is set first so the test can see loadRewards bring the state back to None.
        viewModel.loadRewards("LUMI5002")
        idleUntil { viewModel.enableClicks.value }

        assertEquals("LUMI5002", viewModel.order.value?.referenceNo)
        assertEquals(LoadingState.None, viewModel.loadingStates.value)
    }

    @Test
    fun aFailedLoadEndsTheLoadingWithAnError() {
        ongoingRental()
        viewModel.loadingState.value = LoadingState.Loading
        // A reference other than the signed-in rental's, for which the load is expected to fail.
        viewModel.loadRewards("LUMI9999")
        idleUntil { effects.isNotEmpty() }

        // single() also proves the error is the only effect sent during the load.
        assertTrue(effects.single() is UiResult2.Error)
        assertEquals(LoadingState.None, viewModel.loadingStates.value)
    }
}
