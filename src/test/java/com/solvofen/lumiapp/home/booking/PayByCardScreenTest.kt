package com.solvofen.lumiapp.home.booking

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.databinding.PayByCardFormBinding
import com.garvatro.CheckoutApiServiceFactory
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardFragment
import com.solvofen.lumiapp.openAppGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LumiBackend
import com.solvofen.lumiapp.tap

/** Job 5, pay by card: the card form flags each invalid field and pays nothing (the path from the launcher is in LauncherJobsTest). */
@RunWith(RobolectricTestRunner::class)
class PayByCardScreenTest {
    private lateinit var backend: LumiBackend

    @Before
    fun setUp() {
        backend = LumiBackend.startLocal()
        // animations off, as on a test device: the card screen's security-verification pulse repeats forever
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    fun tearDown() {
        CheckoutApiServiceFactory.approveTokenization(false)
        backend.stop()
    }

    private fun PayByCardFormBinding.enter(number: String, expiry: String, cvv: String, name: String) {
        numberInputEditText.setText(number)
        expiryInputEditText.setText(expiry)
        cvvInputEditText.setText(cvv)
        holderNameInputEditText.setText(name)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCardFormFlagsEachFieldAndPaysNothingUntilItIsValid() {
        CheckoutApiServiceFactory.approveTokenization(true)
        val (activity, nav) = openAppGraph(R.id.payByCardFragment, bundleOf("order" to registeredCheckoutOrder()))
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        val form = (host.childFragmentManager.primaryNavigationFragment as PayByCardFragment).binding as PayByCardFormBinding
        val layouts = listOf(form.cardNumberLayout, form.expiryLayout, form.cvvLayout, form.nameLayout)
        fun pay(): List<String?> {
            layouts.forEach { it.error = null }
            tap(form.payButton)
            shadowOf(Looper.getMainLooper()).idle()
            return layouts.map { it.error?.toString() }
        }

        val empty = pay()
        assertEquals(listOf(R.string.error_invalid_card_number, R.string.please_enter_expiry_date, R.string.error_invalid_cvv, R.string.please_enter_name)
            .map(activity::getString), empty)

        // a number failing the Luhn check, a past month, a 2-digit CVV, a one-letter name
        form.enter("4242424242424241", "0120", "12", "A")
        assertEquals(listOf(R.string.error_invalid_card_number, R.string.error_invalid_expiry_date, R.string.error_invalid_cvv, R.string.error_invalid_name)
            .map(activity::getString), pay())

        // an AMEX card takes a 4-digit CVV: only the CVV is flagged
        form.enter("378282246310005", "1230", "123", "Omar Saleh")
        assertEquals(listOf(null, null, activity.getString(R.string.error_invalid_cvv), null), pay())
        // a card expiring this month is still valid: again only the CVV is flagged
        form.enter("378282246310005", java.text.SimpleDateFormat("MMyy", java.util.Locale.ENGLISH).format(java.util.Date()), "123", "Omar Saleh")
        assertEquals(listOf(null, null, activity.getString(R.string.error_invalid_cvv), null), pay())
        assertEquals(R.id.payByCardFragment, nav.currentDestination?.id)
        assertNull(nav.previousBackStackEntry)
    }
}
