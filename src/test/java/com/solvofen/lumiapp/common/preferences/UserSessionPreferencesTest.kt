/*
 * Checks that a user and the rememberMe flag written through one UserSessionPreferencesImpl are
 * read back by a second instance built over the same SharedPreferences. It then checks that logout
 * on that second instance sends exactly one event to the shared AnalyticsFlows and leaves nothing
 * behind for a third instance. A restart is modelled only by calling start again, so the instances
 * share the preferences file, the context and the analytics object.
 */
package com.solvofen.lumiapp.common.preferences

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.common.analytics.AuthAttributeEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.StateTracking

/** Job 1's session: the signed-in customer is kept in preferences across app starts until logout, which the trackers hear of. */
@RunWith(RobolectricTestRunner::class)
class UserSessionPreferencesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)
    /**
     * A single AnalyticsFlows is handed to every instance, so the collector started later hears
     * the logout of the restarted instance.
     */
    private val analytics = AnalyticsFlows()

    /** A new instance over the same preferences, as after the app is started again. */
    private fun start() = UserSessionPreferencesImpl(Gson(), preferences, context, analytics, StateTracking)

    @Test
    fun aSignInSurvivesARestartAndLogoutEndsIt() = runBlocking {
        // Firebase refuses a second default app in one process, so the test initializes it only
        // when none exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("lumi").build())
        }
        // apply keeps both writes on the same first instance before it is dropped.
        start().apply {
            saveUser(User(existingUser = true, firstName = "Sara", token = "tok-1"))
            rememberMe = true
        }

        val restarted = start()
        assertEquals("tok-1", restarted.getUser()!!.token)
        // first() takes the first emission, so observeUser must emit the stored user at once and
        // not wait for a later save.
        assertEquals("Sara", restarted.observeUser().first()!!.firstName)

        val reported = mutableListOf<AuthAttributeEvent>()
        // UNDISPATCHED runs the collector up to its first suspension right away. Under
        // runBlocking's single thread, a plain launch would not subscribe until the test suspends,
        // which would be after logout.
        val trackers = launch(start = CoroutineStart.UNDISPATCHED) { analytics.authAttributeFlow.collect { reported += it } }
        restarted.logout(LogoutReason.USER)
        // Lets the collector resume and append the event emitted by logout before it is cancelled.
        yield()
        // The collection never ends on its own, and runBlocking waits for its children, so the
        // test would hang without this cancel.
        trackers.cancel()
        assertEquals(listOf(AuthAttributeEvent.LogoutAttribute), reported)
        val afterLogout = start()
        assertNull(afterLogout.getUser())
        assertFalse(afterLogout.rememberMe)
    }
}
