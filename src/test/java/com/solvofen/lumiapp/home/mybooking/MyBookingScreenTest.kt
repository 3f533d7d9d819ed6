/*
 * Renders the real my-bookings screen over a view model wired to the fixture's backend. It signs
 * in, waits for the bookings to load, then taps the card actions and checks which booking each
 * callback received. The rule chain registers the host activity with the package manager before
 * the compose rule starts it. The view model finishes loading before setContent, so the screen's
 * first frame already has the list, and tearDown closes the fixture after the test.
 */
package com.solvofen.lumiapp.home.mybooking

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.ui.theme.ThemedContent
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.preferences.AppPreferencesImpl
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.booking.BookingRemoteDataSource
import com.solvofen.lumiapp.data.booking.BookingRepositoryImpl
import com.solvofen.lumiapp.data.feedback.FeedbackRemoteDataSource
import com.solvofen.lumiapp.data.feedback.FeedbackRepositoryImpl
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import com.solvofen.lumiapp.domain.repository.booking.BookingRatingRepositoryImpl
import com.solvofen.lumiapp.domain.usecase.GetPostPickupFeedbackUseCase
import com.solvofen.lumiapp.domain.usecase.UseCaseCompanion
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingScreen
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingScreenCallbacks
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solvofen.lumiapp.tap

/** Job 7: the signed-in customer's bookings on the my-bookings screen, each card's actions for its own booking. */
@RunWith(RobolectricTestRunner::class)
class MyBookingScreenTest {
    /**
     * Holds the api, session, dispatchers and remote configs that every repository below shares,
     * and is closed in tearDown.
     */
    private val fx = BackendFixture()
    private val compose = createComposeRule()

    /** The compose rule hosts content in a plain ComponentActivity, which the app's manifest does not list. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // The outer rule wraps the compose rule, so this runs before the compose rule launches its
        // activity.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @After
    fun tearDown() = fx.close()

    @Test
    fun theBookingsShowWithGetHelpForTheOngoingRentalAndRatingForTheCompletedOne() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Built by hand from real repositories over the fixture's api, so the bookings and
        // feedback questions come from the backend.
        val viewModel = MyBookingViewModel(
            app,
            GetPostPickupFeedbackUseCase(FeedbackRepositoryImpl(fx.dispatchers, FeedbackRemoteDataSource(fx.api))),
            BookingRatingRepositoryImpl(
                fx.dispatchers,
                AppPreferencesImpl(Gson(), app.getSharedPreferences("my_booking_screen_test", 0)),
                BookingRepositoryImpl(fx.dispatchers, BookingRemoteDataSource(fx.api)),
            ),
            fx.session,
            AnalyticsFlows(),
            fx.remoteConfigs,
            UseCaseCompanion(),
        )
        runBlocking {
            // Signing in stores the session in fx.session, which the view model reads. The cast
            // fails the test unless sign-in returns Success.
            UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
                .signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
        }
        viewModel.setup()
        // Polls for up to ten seconds, idling the main looper every 10 ms, because the backend
        // answers on its own threads. On a timeout the loop just ends and the assertions below
        // fail.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.bookingsFlow.value !is UiResult.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Each callback appends the Order it was given, so the test can tell which card's button
        // fired.
        val helped = mutableListOf<Order>()
        val rated = mutableListOf<Order>()
        compose.setContent {
            ThemedContent(false) {
                MyBookingScreen(viewModel, MyBookingScreenCallbacks(onGetHelpClick = { helped += it }, onRateExperienceClick = { rated += it }))
            }
        }

        // These two references are checked before any scrolling. LUMI5000 is checked only after
        // the list is scrolled to the rating button.
        listOf("LUMI5001", "LUMI5002").forEach { compose.onNodeWithText(it).assertExists() }
        // The node must be composed before onNodeWithText can find and tap it, so the scrollable
        // list is moved to it first.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Get help"))
        tap(compose.onNodeWithText("Get help"))
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Rate your experience"))
        compose.onNodeWithText("LUMI5000").assertExists()
        tap(compose.onNodeWithText("Rate your experience"))
        // Each list holds exactly one reference: Get help fired only for LUMI5002, and the rating
        // only for LUMI5000.
        assertEquals(listOf("LUMI5002"), helped.map { it.referenceNo })
        assertEquals(listOf("LUMI5000"), rated.map { it.referenceNo })
    }
}
