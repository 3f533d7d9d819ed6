package com.solvofen.lumiapp.home.booking

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import com.garvatro.frames.cvvinputfield.CVVComponentApiFactory
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionFragment
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import com.solvofen.lumiapp.semanticsNodes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LumiBackend
import com.solvofen.lumiapp.tap
import com.solvofen.lumiapp.click

/** Job 5 through its screen: payment selection -> a saved card with its CVV -> pay; billing leaves it unpaid (3-D Secure). */
@RunWith(RobolectricTestRunner::class)
class PaymentSelectionScreenTest {

    private fun nodes(view: View, merged: Boolean = true) = semanticsNodes(view, merged)

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun aSavedCardIsPaidWithItsCvvAndTheBillingStandInSendsItToThe3dsPage() {
        val backend = LumiBackend.startLocal()
        try {
            val order = registeredCheckoutOrder()
            // the checkout graph opened at its payment step, with the order as the driver summary hands it on
            val (activity, nav) = openAppGraph(R.id.paymentSelectionFragment, bundleOf("order" to order))
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.primaryNavigationFragment!!
            val screen = host.childFragmentManager.primaryNavigationFragment as PaymentSelectionFragment
            val methods = screen.binding!!.paymentMethodsView
            // the footer: the booking messages under the title they share
            idleUntil { nodes(screen.binding!!.footerView).any { "Good to know" in texts(it) } }

            // the payment options load from the server; the saved card is picked and its CVV typed
            idleUntil { nodes(methods).any { "Ending with 4242" in texts(it) } }
            nodes(methods).first { "Ending with 4242" in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
                .let { click(it) }
            shadowOf(Looper.getMainLooper()).idle()
            idleUntil { nodes(methods, false).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
            nodes(methods, false).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("123"))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(screen.binding!!.payButton.isEnabled)

            // billing: the CVV is tokenized only by the test's own call; the card payment itself stays unpaid
            CVVComponentApiFactory.approveTokenization(true)
            tap(screen.binding!!.payButton)
            idleUntil { nav.currentDestination?.id == R.id.checkoutRedirectionFragment }
            // the bank's page the stand-in serves, which never confirms the payment
            assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("startUrl")!!.contains("/payment/3ds/"))
        } finally {
            CVVComponentApiFactory.approveTokenization(false)
            backend.stop()
        }
    }
}
