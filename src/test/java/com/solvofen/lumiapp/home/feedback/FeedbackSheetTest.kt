/*
 * Runs the whole rating flow in a Robolectric app graph backed by a BackendFixture. Remote config
 * is fetched and a customer signed in through Koin, and analytics events are collected into a
 * list. Then the bookings tab opens, the sheet is reached by scrolling and tapping, a four-star
 * answer is submitted through semantics actions, and the emitted event and the reloaded list are
 * checked. tearDown releases the collecting scope and the fixture.
 */
package com.solvofen.lumiapp.home.feedback

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.user.UserDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.solvofen.lumiapp.openAppGraph
import com.solvofen.lumiapp.idleUntil
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.tap
import androidx.compose.ui.test.assertIsEnabled

/**
 * Job 7, feedback: from the my-bookings tab (the app's graph, fragments and Koin), a completed
 * booking's "Rate your experience" opens the feedback sheet on the server's questions; the rating
 * given there goes out on submit, the sheet closes and the booking no longer asks to be rated.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackSheetTest {
    private val fx = BackendFixture()
    /**
     * With the Unconfined dispatcher, launch runs the collector on the calling thread up to its
     * first suspension, so it is already subscribed when the test goes on to navigate.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The analytics collector's scope is cancelled first, so the coroutine the test launched ends
     * before the fixture is closed.
     */
    @After
    fun tearDown() {
        scope.cancel()
        fx.close()
    }


    @Test
    fun aCompletedBookingIsRatedThroughTheSheet() {
        // The sign-in and the tab below all go through the app's Koin graph, so the tab sees the
        // same signed-in customer.
        val koin = GlobalContext.get()
        // Config is fetched and the customer signed in before the graph opens, so the bookings tab
        // loads that customer's bookings; the `as Success` cast fails the test at once on any
        // other result.
        runBlocking {
            (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations()
            koin.get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
        }
        val events = mutableListOf<Event>()
        // Launched before any navigation, so the feedback event sent at submit cannot be missed.
        scope.launch { koin.get<AnalyticsFlows>().eventFlow.collect { events += it } }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (_, nav) = openAppGraph(R.id.bookings_graph)
        // idleUntil repeats until its block is true, and runCatching turns the assertion error
        // into false, so polling continues while the booking list loads.
        idleUntil { runCatching { compose.onNodeWithText("LUMI5001").assertExists() }.isSuccess }

        // The button may lie below the visible part of the scrollable list, so it is scrolled into
        // view before it is tapped.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Rate your experience"))
        tap(compose.onNodeWithText("Rate your experience"))
        // A question text from the server appearing shows that the sheet has both opened and
        // loaded its questions.
        idleUntil { runCatching { compose.onNodeWithText("How was your pickup?").assertExists() }.isSuccess }
        assertEquals(R.id.feedbackBottomSheet, nav.currentDestination?.id)

        // the sheet lies in its own dialog window, where Robolectric takes no injected touches
        compose.onAllNodesWithContentDescription(app.getString(R.string.star_content_description, 4))[0].assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        // The star line picks the first node described as star 4, which is the first question's
        // fourth star; Submit is then triggered in the same way, by its OnClick action rather than
        // a touch.
        compose.onNodeWithText(app.getString(R.string.label_submit)).assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        // Waits for both the return to the list and the event, since neither one alone shows that
        // the submit has finished.
        idleUntil { nav.currentDestination?.id == R.id.mybookingsFragment && events.any { it.name == "pick_up_feedback" } }

        // single fails if the event was sent more than once, and the !! fails if it carries no
        // params.
        val sent = events.single { it.name == "pick_up_feedback" }.params!!
        // The rated booking is LUMI5000; LUMI5001 only served as the sign that the list had
        // loaded.
        assertEquals("LUMI5000", sent["reservation_number"])
        // The rating key is matched by its " rating" suffix rather than by a fixed name, and the
        // fourth star must be sent as the string "4".
        assertTrue(sent.entries.any { it.key.endsWith(" rating") && it.value == "4" })
        // the list reloads; the rated booking shows without its rating button
        idleUntil { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("LUMI5000")) }.isSuccess }
        // assertDoesNotExist searches the whole tree, so no booking left in the list may still
        // offer a rating button.
        compose.onNodeWithText("Rate your experience").assertDoesNotExist()
    }
}
