/*
 * Drives the bookings view model against the fixture's backend with no UI. One test checks that
 * setup waits for a sign-in and starts only one loader. The other submits feedback answers, then
 * checks the analytics event and the rated flag. A collector on an unconfined scope appends every
 * analytics event to events, and tearDown cancels that scope and closes the fixture.
 */
package com.solvofen.lumiapp.home.mybooking

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.payment.OrderRatingPair
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.preferences.AppPreferencesImpl
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.booking.BookingRemoteDataSource
import com.solvofen.lumiapp.data.booking.BookingRepositoryImpl
import com.solvofen.lumiapp.data.feedback.FeedbackRemoteDataSource
import com.solvofen.lumiapp.data.feedback.FeedbackRepositoryImpl
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import com.solvofen.lumiapp.domain.repository.booking.BookingRatingRepositoryImpl
import com.solvofen.lumiapp.domain.usecase.GetPostPickupFeedbackUseCase
import com.solvofen.lumiapp.domain.usecase.UseCaseCompanion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 7: my bookings and the post-pickup feedback, through the view model and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyBookingViewModelTest {
    private val fx = BackendFixture()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val analytics = AnalyticsFlows()
    private val events = mutableListOf<Event>()
    /**
     * Dispatchers.Unconfined runs the launch at once up to its first suspension, so the collector
     * is subscribed while the test class is still being built and sees every event.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined).also { s -> s.launch { analytics.eventFlow.collect { events += it } } }

    private val viewModel = MyBookingViewModel(
        app,
        GetPostPickupFeedbackUseCase(FeedbackRepositoryImpl(fx.dispatchers, FeedbackRemoteDataSource(fx.api))),
        BookingRatingRepositoryImpl(
            fx.dispatchers,
            AppPreferencesImpl(Gson(), app.getSharedPreferences("my_booking_test", 0)),
            BookingRepositoryImpl(fx.dispatchers, BookingRemoteDataSource(fx.api)),
        ),
        fx.session,
        analytics,
        fx.remoteConfigs,
        UseCaseCompanion(),
    )

    @After
    fun tearDown() {
        scope.cancel()
        fx.close()
    }

    private fun signIn() = runBlocking {
        UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
            .signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
        // Returns Unit so the helper's type is not the Success produced by the cast.
        Unit
    }

    /** Runs the main looper until [done] (the backend answers on its own threads). */
    private fun idleUntil(done: () -> Boolean) {
        // do-while idles and checks at least once even if the deadline has passed. On a timeout it
        // returns quietly, and the caller's own assertions report the failure.
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Throws ClassCastException unless the bookings have loaded, so callers use it only after
     * idleUntil has seen Success.
     */
    private fun bookings(): List<OrderRatingPair> = (viewModel.bookingsFlow.value as UiResult.Success).data

    @Test
    fun theSignedInCustomersBookingsAreListedOnceTheyAreSignedIn() {
        viewModel.setup()
        // Counts the child jobs of viewModelScope after the first setup. A second loader launched
        // by the next setup would raise this count.
        val running = viewModel.viewModelScope.coroutineContext.job.children.count()
        viewModel.setup() // the screen made again over the same view model starts no second loader
        assertEquals(running, viewModel.viewModelScope.coroutineContext.job.children.count())
        shadowOf(Looper.getMainLooper()).idle()
        // With no signed-in session, the bookings stay Loading even after the looper is idle.
        assertEquals(UiResult.Loading, viewModel.bookingsFlow.value)

        signIn()
        idleUntil { viewModel.bookingsFlow.value is UiResult.Success }
        // Compared as a set, because the test does not assert the list's order.
        assertEquals(setOf("LUMI5000", "LUMI5001", "LUMI5002"), bookings().map { it.order.referenceNo }.toSet())
        // Nothing has been submitted yet, so no booking counts as rated.
        assertTrue(bookings().none { it.hasRated })
    }

    @Test
    fun feedbackAnswersGoOutWithTheBookingWhichThenShowsAsRated() {
        signIn()
        viewModel.setup()
        viewModel.fetchFeedbackQuestions()
        // The bookings and the feedback questions load separately, so the wait holds until both
        // flows are Success.
        idleUntil { viewModel.bookingsFlow.value is UiResult.Success && viewModel.feedbackResult.value is UiResult.Success }
        val questions = (viewModel.feedbackResult.value as UiResult.Success).data
        assertEquals("How was your pickup?", questions.title.title?.en)
        // The question's English title becomes the event key, with " rating" appended, as the
        // assertion below shows.
        val question = questions.questions.first().title!!.en

        val completed = bookings().first { it.order.referenceNo == "LUMI5000" }.order
        // Rates that question 4; the event carries it as the string "4".
        viewModel.onRatingChange(question, 4)
        viewModel.feedbackText = "Quick handover"
        viewModel.submit(completed)
        // Waits until some booking in a later bookings result is marked rated after the submit.
        idleUntil { (viewModel.bookingsFlow.value as? UiResult.Success)?.data?.any { it.hasRated } == true }

        // single fails if pick_up_feedback was sent twice or not at all.
        val sent = events.single { it.name == "pick_up_feedback" }.params!!
        assertEquals("4", sent["$question rating"])
        assertEquals("Quick handover", sent["comment"])
        assertEquals(completed.displayId, sent["reservation_number"])
        assertTrue(bookings().single { it.order.referenceNo == "LUMI5000" }.hasRated)
    }
}
