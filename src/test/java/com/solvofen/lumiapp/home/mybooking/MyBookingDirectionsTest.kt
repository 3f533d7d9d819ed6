/*
 * Checks two navigation argument holders from the bookings screen. Each one is built directly,
 * then its action id and argument bundle are read back. A changed action in the graph or a renamed
 * bundle key makes these assertions fail.
 */
package com.solvofen.lumiapp.home.mybooking

import com.google.gson.Gson
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.OrderLocalStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My bookings: get help and the feedback sheet are reached through their actions with the booking's data. */
@RunWith(RobolectricTestRunner::class)
class MyBookingDirectionsTest {

    @Test
    fun getHelpCarriesBookingNumberAndStatus() {
        val directions = GetHelpSheetArgs("Q2-1001", OrderLocalStatus.ONGOING)

        assertEquals(R.id.action_bookingFragment_to_getHelpBottomSheet, directions.actionId)
        assertEquals("Q2-1001", directions.arguments.getString("bookingNumber"))
        assertEquals(OrderLocalStatus.ONGOING, directions.arguments.getSerializable("orderStatus"))
    }

    @Test
    fun feedbackSheetCarriesTheOrder() {
        // Gson fills only referenceNo and status from the JSON. The test reads no other field.
        val order = Gson().fromJson("""{"referenceNo":"q2_7","status":"COMPLETED"}""", Order::class.java)
        val directions = FeedbackSheetArgs(order)

        assertEquals(R.id.action_bookingFragment_to_feedbackBottomSheet, directions.actionId)
        // assertSame rather than assertEquals: the bundle must hold this very Order instance, not
        // an equal one.
        assertSame(order, directions.arguments.get("order"))
    }
}
