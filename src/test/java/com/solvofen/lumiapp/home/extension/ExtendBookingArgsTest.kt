package com.solvofen.lumiapp.home.extension

import com.google.gson.Gson
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import com.solvofen.lumiapp.home.extension.dateselection.ActionExtendBookingFragmentToExtensionSummaryFragment
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingFragmentArgs
import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryFragmentArgs
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Extend a booking: the chosen drop-off and breakdown travel from date selection to the summary. */
@RunWith(RobolectricTestRunner::class)
class ExtendBookingArgsTest {

    @Test
    fun summaryReadsWhatDateSelectionSends() {
        val gson = Gson()
        val order = gson.fromJson("""{"referenceNo":"q2_9"}""", Order::class.java)
        val breakdown = gson.fromJson(
            """{"extensionId":"e1","dueAmount":115.0,"extensionDuration":86400.0}""",
            ExtensionBreakdownResponse::class.java,
        )
        val directions = ActionExtendBookingFragmentToExtensionSummaryFragment(order, breakdown, null, 1_700_000_000_000L)

        val args = ExtensionSummaryFragmentArgs.fromBundle(directions.arguments)

        assertEquals(R.id.action_extendBookingFragment_to_extensionSummaryFragment, directions.actionId)
        assertEquals(1_700_000_000_000L, args.newDropOff)
        assertSame(order, args.order)
        assertSame(breakdown, args.extensionBreakdown)
        assertNull(args.rewardDetails)
    }

    @Test(expected = IllegalArgumentException::class)
    fun extendScreenRefusesArgumentsWithoutReference() {
        ExtendBookingFragmentArgs.fromBundle(Bundle().apply { putString("navigationSource", "my_bookings") })
    }
}
