package com.solvofen.lumiapp.home.booking

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import app.network.api.LumiApiService
import com.garvatro.frames.cvvinputfield.CVVComponentApiFactory
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.checkout.CheckoutApi
import com.solvofen.lumiapp.data.models.CarGroupsRequest
import com.solvofen.lumiapp.data.models.Phone
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionFragment
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import com.solvofen.lumiapp.semanticsNodes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LumiBackend

/** Job 5 through its screen: payment selection -> a saved card with its CVV -> pay; billing leaves it unpaid (3-D Secure). */
@RunWith(RobolectricTestRunner::class)
class PaymentSelectionScreenTest {

    private fun nodes(view: View, merged: Boolean = true) = semanticsNodes(view, merged)

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun aSavedCardIsPaidWithItsCvvAndTheBillingStandInSendsItToThe3dsPage() {
        System.setProperty("lumi.appUpdates", "false") // Play's update service is not on this host
        val backend = LumiBackend.startLocal()
        try {
            val koin = GlobalContext.get()
            // the signed-in customer's booking, on a fresh quote whose driver is registered (as the driver summary leaves it)
            val order = runBlocking {
                (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations()
                koin.get<CaptchaManager>().initProvider() // as the home shell does
                koin.get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
                val booked = (koin.get<BookingApi>().getBookingDetails("LUMI5001") as Success).data
                val pickup = System.currentTimeMillis() / 1000 + 3 * 86400
                val prices = koin.get<LumiApiService>().getCarGroupPrices(CarGroupsRequest(102, pickup, 102, pickup + 2 * 86400, listOf("VIRTUAL_GROUPS"))).body()!!
                val quoteId = prices.data.first { it.groupId == 11L }.quoteId!!
                val driver = User(existingUser = false, firstName = "Omar", lastName = "Saleh", email = "omar@mail.example", phone = Phone(966, "555000111"))
                assertTrue(koin.get<CheckoutApi>().updateUser(emptyMap(), quoteId, driver) is Success)
                booked.copy(bookingPrice = booked.bookingPrice.copy(quoteId = quoteId))
            }
            // the checkout graph opened at its payment step, with the order as the driver summary hands it on
            val (activity, nav) = openAppGraph(R.id.paymentSelectionFragment, bundleOf("order" to order))
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.primaryNavigationFragment!!
            val screen = host.childFragmentManager.primaryNavigationFragment as PaymentSelectionFragment
            val methods = screen.binding!!.paymentMethodsView

            // the payment options load from the server; the saved card is picked and its CVV typed
            idleUntil { nodes(methods).any { "Ending with 4242" in texts(it) } }
            nodes(methods).first { "Ending with 4242" in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            idleUntil { nodes(methods, false).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
            nodes(methods, false).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("123"))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(screen.binding!!.payButton.isEnabled)

            // billing: the CVV is tokenized only by the test's own call; the card payment itself stays unpaid
            CVVComponentApiFactory.approveTokenization(true)
            screen.binding!!.payButton.performClick()
            idleUntil { nav.currentDestination?.id == R.id.checkoutRedirectionFragment }
            // the bank's page the stand-in serves, which never confirms the payment
            assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("startUrl")!!.contains("/payment/3ds/"))
        } finally {
            CVVComponentApiFactory.approveTokenization(false)
            backend.stop()
            System.clearProperty("lumi.appUpdates")
        }
    }
}
