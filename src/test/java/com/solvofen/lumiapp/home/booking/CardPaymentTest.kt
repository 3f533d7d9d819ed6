/*
 * Drives the two payment view models against the in-process backend fixture. checkoutArgs signs
 * in, prices a fresh quote and registers its driver on it, then returns the order's args with a
 * payments interactor for that quote. Each test builds its view model from the shared repositories
 * and collects its actions (and effects) into plain lists. It then polls with awaitUntil, which
 * idles the main looper between checks. One test moves the selection from a saved card to
 * automatic selection, the other submits a new card with tokenization refused, then approved.
 * tearDown resets the tokenization switch and closes the fixture.
 */
package com.solvofen.lumiapp.home.booking

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.payment.SelectionState
import com.garvatro.CheckoutApiServiceFactory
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
import com.solvofen.lumiapp.data.models.CarGroupsRequest
import com.solvofen.lumiapp.data.models.Phone
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import com.solvofen.lumiapp.domain.usecase.GetPaymentOptionsUseCase
import com.solvofen.lumiapp.domain.usecase.LoyaltyRewardsMapper
import com.solvofen.lumiapp.domain.usecase.PaymentSelectionUseCase
import com.solvofen.lumiapp.domain.usecase.payments.BookingPaymentsInteractor
import com.solvofen.lumiapp.domain.usecase.payments.PaymentServicePayload
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.home.booking.ui.payment.CardDetailsForm
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentArgs
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentUiEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: paying from the payment selection (at the branch, or a saved card) and by a new card (billing stays unpaid). */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {
    /**
     * One fixture per test instance; its api, session, dispatchers and remote configs are shared
     * by the repositories below, and checkout and users both take fx.session.
     */
    private val fx = BackendFixture()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val checkout = CheckoutRepoImpl(fx.dispatchers, CheckoutRemoteDataSource(fx.api), fx.session, BackendFixture.gson, fx.remoteConfigs)
    private val users = UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
    /**
     * Each of the three providers and the manager are built on the same application context and
     * fixture remote configs.
     */
    private val captcha = CaptchaManager(
        RecaptchaProvider(fx.remoteConfigs, app), HuaweiSafetyDetector(app, fx.remoteConfigs),
        FirebaseAppCheckProvider(app, fx.remoteConfigs), app
    )

    @After
    fun tearDown() {
        // Tokenization approval is set on the factory itself rather than on an instance, so it is
        // put back to false after each test for the tests that follow.
        CheckoutApiServiceFactory.approveTokenization(false)
        fx.close()
    }

    /** A fresh quote with its driver registered, as the driver summary leaves it, and the order's payment args. */
    private fun checkoutArgs(): Pair<PaymentArgs, BookingPaymentsInteractor> = runBlocking {
        // The cast to Success throws a ClassCastException, failing the test at once, if the
        // sign-in returns anything else.
        users.signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
        // The signed-in customer's first booking serves only as a template order whose quote is
        // replaced below.
        val booked = (BookingRepositoryImpl(fx.dispatchers, BookingRemoteDataSource(fx.api)).getBookingList() as Success).data.data.first()
        // Pick-up is in epoch seconds, three days ahead (3 × 86400 = 259200 s), and the return
        // below is two days after that.
        val pickup = System.currentTimeMillis() / 1000 + 3 * 86400
        val search = fx.api.getCarGroupPrices(CarGroupsRequest(102, pickup, 102, pickup + 2 * 86400, listOf("VIRTUAL_GROUPS"))).body()!!
        // first throws if the price search has no group 11, and the !! fails if that group carries
        // no quote id.
        val quoteId = search.data.first { it.groupId == 11L }.quoteId!!
        val driver = User(existingUser = false, firstName = "Omar", lastName = "Saleh", email = "omar@mail.example", phone = Phone(966, "555000111"))
        assertTrue(checkout.updateUser(emptyMap(), quoteId, driver) is Success)
        // Only the quote id inside bookingPrice changes, so payment runs against the newly priced
        // and driver-registered quote.
        val order = booked.copy(bookingPrice = booked.bookingPrice.copy(quoteId = quoteId))
        // The order goes into a SavedStateHandle under "order" for PaymentArgs, and the interactor
        // is built on the same quote with an amount of 100.0 in SAR.
        PaymentArgs(SavedStateHandle(mapOf("order" to order))) to
            BookingPaymentsInteractor(PaymentServicePayload(quoteId, 100.0, "SAR"), checkout, order, app)
    }

    /**
     * Polls for up to 10 seconds and runs posted main-looper work on each turn. On timeout it
     * returns quietly, leaving the assertion that follows to fail.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun payingAtTheBranchBooksAndASavedCardStaysUnpaid() {
        val (args, payments) = checkoutArgs()
        val viewModel = PaymentSelectionViewModel(
            app, captcha, fx.remoteConfigs, args, users, AnalyticsFlows(), LoyaltyRewardsMapper(fx.remoteConfigs),
            GetPaymentOptionsUseCase(checkout, PaymentSelectionUseCase(users, fx.remoteConfigs)), payments,
        )
        val actions = mutableListOf<PaymentUiEvent>()
        val effects = mutableListOf<ViewEffect>()
        // Both collectors are launched before setup and the payment calls, so events those calls
        // emit land in the lists.
        viewModel.viewModelScope.launch { viewModel.actions.collect { actions += it } }
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        viewModel.setup()
        // Payment options load asynchronously; the card assertion below is only meaningful once
        // they are a Success.
        awaitUntil { viewModel.paymentOptions.value is UiResult.Success }
        // The initial selection is the first saved card that is not expired.
        assertEquals(SelectionState.CardSelected(fx.session.getUser()!!.cards!!.first { !it.expired }), viewModel.cardStateFlow.value)

        // a saved card: its CVV is tokenized first, and the billing stand-in declines it
        viewModel.cardState.value = SelectionState.CardSelected(fx.session.getUser()!!.cards!!.first())
        // Called with an empty map here and again for the branch payment below.
        viewModel.checkoutPayLater(emptyMap())
        awaitUntil { effects.isNotEmpty() }
        // single also asserts that exactly one effect was emitted, an error carrying the factory's
        // unpaid message.
        assertEquals(CVVComponentApiFactory.UNPAID_MESSAGE, (effects.single() as UiResult2.Error).throwable.message)
        // A declined saved card must not lead on to the confirmation screen.
        assertTrue(actions.none { it is PaymentUiEvent.NavToConfirmation })

        // Automatic selection is the pay-at-branch path, which completes the booking without card
        // billing.
        viewModel.cardState.value = SelectionState.AutoSelection
        viewModel.checkoutPayLater(emptyMap())
        awaitUntil { actions.any { it is PaymentUiEvent.NavToConfirmation } }
        // single requires exactly one confirmation, so a duplicate navigation would fail here.
        val next = actions.filterIsInstance<PaymentUiEvent.NavToConfirmation>().single()
        assertTrue(next.referenceNo.startsWith("LUMI"))
        // The confirmation is tagged as coming from a booking.
        assertEquals(BookingConfirmationSource.Booking, next.navigationSource)
    }

    @Test
    fun aNewCardStaysUnpaid() {
        val (args, payments) = checkoutArgs()
        // The view model reads its order from the same args and pays through the same interactor
        // as the selection test.
        val viewModel = PayByCardViewModel(app, captcha, fx.remoteConfigs, AnalyticsFlows(), fx.session, payments, args)
        val actions = mutableListOf<PaymentUiEvent>()
        viewModel.viewModelScope.launch { viewModel.actions.collect { actions += it } }
        // The form takes the holder name, the spaced number, the MM/YY expiry and the CVV.
        viewModel.cardState.value = CardDetailsForm("Omar Saleh", "4242 4242 4242 4242", "12/30", "123")

        // With tokenization still refused from tearDown's default, the first attempt must end in a
        // PaymentError and no redirection.
        viewModel.proceedWithPayment(emptyMap())
        awaitUntil { actions.any { it is PaymentUiEvent.PaymentError } }
        assertTrue(actions.none { it is PaymentUiEvent.NavToRedirection })

        // tokenized, the card still needs the bank's 3-D Secure step, which never confirms here
        CheckoutApiServiceFactory.approveTokenization(true)
        // actions keeps the first attempt's events, so this wait is satisfied only by a
        // redirection added by the second attempt.
        viewModel.proceedWithPayment(emptyMap())
        awaitUntil { actions.any { it is PaymentUiEvent.NavToRedirection } }
        assertTrue(actions.none { it is PaymentUiEvent.NavToConfirmation })
    }
}
