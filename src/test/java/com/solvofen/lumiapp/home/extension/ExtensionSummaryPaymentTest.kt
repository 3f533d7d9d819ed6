/*
 * Pays for a one-day extension of booking LUMI5002 through ExtensionSummaryViewModel, wired to
 * real repositories on BackendFixture, a CaptchaManager and an ExtensionPaymentsInteractor built
 * from the fetched breakdown. The test fetches that breakdown for the drop-off moved a day later
 * and passes order and breakdown in through PaymentArgs' SavedStateHandle and setup. It then
 * selects the session's first saved card and types a CVV into the composed CVVComponent. Pay is
 * pressed three times: it is declined while CVVComponentApiFactory does not approve tokenization,
 * it leads to redirection while the backend does not approve card payments, and it reaches the
 * extension's confirmation once both approve.
 */
package com.solvofen.lumiapp.home.extension

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.garvatro.frames.cvvinputfield.CVVComponentApiFactory
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.config.captcha.FirebaseAppCheckProvider
import com.solvofen.lumiapp.config.captcha.HuaweiSafetyDetector
import com.solvofen.lumiapp.config.captcha.RecaptchaProvider
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.booking.BookingRemoteDataSource
import com.solvofen.lumiapp.data.booking.BookingRepositoryImpl
import com.solvofen.lumiapp.data.checkout.CheckoutRemoteDataSource
import com.solvofen.lumiapp.data.checkout.CheckoutRepoImpl
import com.solvofen.lumiapp.data.extension.ExtensionSummaryRepositoryImpl
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownRequest
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import com.solvofen.lumiapp.domain.usecase.PaymentSelectionUseCase
import com.solvofen.lumiapp.domain.usecase.extension.GetExtensionSummaryUseCase
import com.solvofen.lumiapp.domain.usecase.extension.RentalPeriodFormatter
import com.solvofen.lumiapp.domain.usecase.payments.ExtensionPaymentsInteractor
import com.solvofen.lumiapp.domain.usecase.payments.PaymentServicePayload
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentArgs
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentUiEvent
import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryViewModel
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solvofen.lumiapp.idleUntil

/**
 * Job 7: paying for an extension from its summary with a saved card. Billing is a stand-in: the
 * CVV is declined and the bank's 3-D Secure step never confirms unless the test approves them.
 */
@RunWith(RobolectricTestRunner::class)
class ExtensionSummaryPaymentTest {
    private val fx = BackendFixture()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createComposeRule()

    /** The compose rule hosts content in a plain ComponentActivity, which the app's manifest does not list. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // Runs before the compose rule launches its ComponentActivity, which is why the chain puts
        // this resource outermost.
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @After
    fun tearDown() {
        // Tokenization approval is set on the factory itself, not on this test instance, so it is
        // reset after the test.
        CVVComponentApiFactory.approveTokenization(false)
        fx.close()
    }


    @Test
    fun aSavedCardPaysForTheExtensionOnlyOnceBillingApproves() {
        val users = UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
        val summaries = ExtensionSummaryRepositoryImpl(fx.dispatchers, fx.api)
        val (order, breakdown) = runBlocking {
            users.signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
            val order = (BookingRepositoryImpl(fx.dispatchers, BookingRemoteDataSource(fx.api)).getBookingDetails("LUMI5002") as Success).data
            // Epoch seconds: the drop-off in ms plus 86,400,000 ms, divided by 1,000, then sent as
            // a string.
            val newDropOff = (order.getDropOffDate().time + 24 * 3600 * 1000L) / 1000
            order to (summaries.fetchExtensionBreakdown(ExtensionBreakdownRequest(order.agreementDetails!!.agreementNo!!, newDropOff.toString())) as Success).data
        }
        val checkout = CheckoutRepoImpl(fx.dispatchers, CheckoutRemoteDataSource(fx.api), fx.session, BackendFixture.gson, fx.remoteConfigs)
        // the home screen sets the captcha up when the app starts
        val captcha = CaptchaManager(RecaptchaProvider(fx.remoteConfigs, app), HuaweiSafetyDetector(app, fx.remoteConfigs), FirebaseAppCheckProvider(app, fx.remoteConfigs), app)
        runBlocking { captcha.initProvider() }
        // The SavedStateHandle keys order and extensionBreakdown carry the same order and
        // breakdown that setup and the interactor receive.
        val viewModel = ExtensionSummaryViewModel(
            app, fx.remoteConfigs, captcha,
            GetExtensionSummaryUseCase(summaries, RentalPeriodFormatter(app), PaymentSelectionUseCase(users, fx.remoteConfigs)),
            AnalyticsFlows(),
            PaymentArgs(SavedStateHandle(mapOf("order" to order, "extensionBreakdown" to breakdown))),
            ExtensionPaymentsInteractor(PaymentServicePayload(breakdown.extensionId, breakdown.dueAmount, breakdown.currency), checkout, order, app),
        )
        val actions = mutableListOf<PaymentUiEvent>()
        val effects = mutableListOf<ViewEffect>()
        // The collectors run in the view model's own scope, which this test never clears, so they
        // keep collecting until the test ends.
        viewModel.viewModelScope.launch { viewModel.actions.collect { actions += it } }
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        // setup gets the same new drop-off as the breakdown request, one day after the current
        // one, as a Date in ms.
        viewModel.setup(breakdown, Date(order.getDropOffDate().time + 24 * 3600 * 1000L), null)
        // Card selection and payment only start once the summary has loaded.
        idleUntil { viewModel.uiState.value is UiResult.Success }

        // the saved card, its CVV typed into the card's field
        viewModel.onSelectSavedCard(fx.session.getUser()!!.cards!!.first())
        // Shows the CVV field from the mediator flow's current value, after the card above was
        // picked; the !! and first() there fail the test if the session has no user or no saved
        // card.
        compose.setContent { viewModel.mediatorFlow.collectAsState().value.CVVComponent() }
        // onNode needs exactly one node with a set-text action, and the CVV field is the only one
        // composed.
        compose.onNode(hasSetTextAction()).performTextInput("123")

        viewModel.onClickPayNow()
        idleUntil { effects.isNotEmpty() }
        // single() also proves that the decline is the only effect so far.
        assertEquals(CVVComponentApiFactory.UNPAID_MESSAGE, (effects.single() as UiResult2.Error).throwable.message)

        // tokenized, the card still waits on the bank's 3-D Secure step, which never confirms here
        CVVComponentApiFactory.approveTokenization(true)
        // Same click again: with tokenization approved, the payment now reaches the bank step and
        // asks for redirection.
        viewModel.onClickPayNow()
        idleUntil { actions.any { it is PaymentUiEvent.NavToRedirection } }
        // No confirmation yet, since the backend has not approved card payments.
        assertTrue(actions.none { it is PaymentUiEvent.NavToConfirmation })

        // This flag on the fixture's backend lets the third click complete the payment.
        fx.backend.cardPaymentsApproved = true
        viewModel.onClickPayNow()
        idleUntil { actions.any { it is PaymentUiEvent.NavToConfirmation } }
        // assertEquals compares the whole event: the confirmation must name LUMI5002 and come from
        // the Extension source, and single() rules out a second one.
        assertEquals(
            PaymentUiEvent.NavToConfirmation("LUMI5002", BookingConfirmationSource.Extension),
            actions.filterIsInstance<PaymentUiEvent.NavToConfirmation>().single()
        )
    }
}
