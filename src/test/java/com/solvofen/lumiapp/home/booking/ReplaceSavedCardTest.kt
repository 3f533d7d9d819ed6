package com.solvofen.lumiapp.home.booking

import android.app.Application
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.databinding.PayByCardFormBinding
import com.garvatro.CheckoutApiServiceFactory
import com.google.gson.JsonParser
import com.solvofen.lumiapp.LauncherJobsTest
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardFragment
import com.solvofen.lumiapp.home.booking.ui.payment.card.ReplaceCardBottomSheet
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.semanticsNodes
import com.solvofen.lumiapp.tap
import com.solvofen.lumiapp.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.LumiBackend
import java.io.File

/** Job 5 from the launcher: a new card saved with its payment while she holds five saved cards (the app's limit). */
@RunWith(RobolectricTestRunner::class)
class ReplaceSavedCardTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val launcher = LauncherJobsTest()

    @Before
    fun start() = launcher.start()

    @After
    fun stop() = launcher.stop()

    /** The backend restarted on a copy of its data where the seeded customer holds five saved cards. */
    private fun customerWithFiveCards() {
        val data = File.createTempFile("backend-data", "").apply { delete(); deleteOnExit() }
        LumiBackend.defaultDataDir().copyRecursively(data)
        val customers = File(data, "customers.json")
        val json = JsonParser.parseString(customers.readText()).asJsonArray
        val cards = json[0].asJsonObject["cards"].asJsonArray
        (3..5).forEach { n -> cards.add(cards[0].deepCopy().asJsonObject.apply { addProperty("id", "card-$n"); addProperty("last4Digit", "000$n") }) }
        customers.writeText(json.toString())
        launcher.backend.stop()
        System.setProperty("lumi.backend.data", data.path)
        try { launcher.backend = LumiBackend.startLocal() } finally { System.clearProperty("lumi.backend.data") }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the sheet's title, spacing and five cards all on screen
    fun aCardSavedWithItsPaymentTakesThePlaceOfTheSavedCardPickedOnTheSheet() = with(launcher) {
        // The card form's save row shows with recaptcha on; billing approves the card by this test's own calls.
        fetchedFeatureFlags("""{\"recaptcha\":true}""")
        customerWithFiveCards()
        backend.cardPaymentsApproved = true
        CheckoutApiServiceFactory.approveTokenization(true)
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val host = startHome { signIn() }
        val payment = openPaymentSelection(host)
        val cardRow = app.getString(R.string.bookings_payment_popup_cc_number_text)
        idleUntil { semanticsNodes(payment.binding!!.paymentMethodsView).any { cardRow in it.texts() } }
        tap(payment.binding!!.paymentMethodsView, cardRow)
        val card = host.awaitScreen<PayByCardFragment>()
        val form = card.binding as PayByCardFormBinding
        form.numberInputEditText.setText("5555555555554444")
        form.expiryInputEditText.setText("0731")
        form.cvvInputEditText.setText("482")
        form.holderNameInputEditText.setText("Sara Alharbi")
        val switch = { node: SemanticsNode -> SemanticsProperties.ToggleableState in node.config }
        idleUntil { semanticsNodes(card.requireView()).any(switch) && card.viewModel.isMaxSavedCardLimitReached.value }
        tap(card.requireView(), switch)

        // The sheet lists her five cards, each row laid out; the delete on the card ending 0003 removes it and switches the save row on.
        idleUntil { host.childFragmentManager.fragments.any { it is ReplaceCardBottomSheet && it.dialog != null } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ReplaceCardBottomSheet>().single()
        val sheetView = { sheet.requireDialog().window!!.decorView }
        val endings = listOf("4242", "5100", "0003", "0004", "0005").map { app.getString(R.string.card_ending, it) }
        idleUntil { semanticsNodes(sheetView()).filter { it.size.height > 0 }.flatMap { it.texts() }.containsAll(endings) }
        val row = semanticsNodes(sheetView()).first { endings[2] in it.texts() }.boundsInRoot
        tap(sheetView()) { SemanticsActions.OnClick in it.config && it.boundsInRoot.center.y in row.top..row.bottom }
        idleUntil { card.viewModel.isLoading.value && !sheet.isAdded }

        // Paid with the new card, the booking is confirmed and the backend holds it with the four kept cards.
        tap(form.payButton)
        idleUntil { host.navController.currentDestination?.id == R.id.bookingConfirmationFragment }
        val saved = savedCustomer().cards!!
        assertEquals(listOf("4242", "5100", "0004", "0005", "4444"), saved.map { it.last4Digit })
        assertEquals("MASTERCARD" to ("07" to "2031"), saved.last().let { it.scheme.name to (it.expiryMonth to it.expiryYear) })
    }
}
