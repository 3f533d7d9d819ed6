/*
 * Builds a login event with two contact fields and a trip type, and runs it through
 * FirebaseTracker's transformEvent. The resulting bundle must hold neither contact key, and "Trip
 * Type" = "Daily" must come out as "trip_type" = "daily". The source event's params must still
 * hold all three keys.
 */
package com.solvofen.lumiapp.common.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.common.analytics.platform.FirebaseTracker
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: every tracker reads the same event; Firebase's leaves out the contact details without taking them from the others. */
@RunWith(RobolectricTestRunner::class)
class TrackersTest {
    @Test
    fun firebaseDropsTheContactDetailsFromItsOwnEventOnly() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val event = Event("login", hashMapOf("user_email" to "sara@mail.example", "user_phone" to "501234567", "Trip Type" to "Daily"))

        val sent = FirebaseTracker(app, MainScope(), AnalyticsFlows()).transformEvent(event).bundle!!

        assertFalse(sent.containsKey("user_email") || sent.containsKey("user_phone"))
        assertEquals("daily", sent.getString("trip_type"))
        assertEquals(setOf("user_email", "user_phone", "Trip Type"), event.params!!.keys)
    }
}
