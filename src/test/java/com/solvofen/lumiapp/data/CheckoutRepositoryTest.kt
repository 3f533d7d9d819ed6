/*
 * Takes a quote through driver registration and then pays for it in two ways against the fixture's
 * backend. Paying with payWithReward confirms without a card. Paying by card depends on the
 * tokenization switch on CheckoutApiServiceFactory, which tearDown turns off again. Each test
 * calls quote first, so tests share no checkout state.
 */
package com.solvofen.lumiapp.data

import androidx.test.core.app.ApplicationProvider
import com.garvatro.CheckoutApiServiceFactory
import com.solvofen.lumiapp.common.network.CheckoutError
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.data.checkout.CheckoutRemoteDataSource
import com.solvofen.lumiapp.data.checkout.CheckoutRepoImpl
import com.solvofen.lumiapp.data.models.CarGroupsRequest
import com.solvofen.lumiapp.data.models.CheckoutStatus
import com.solvofen.lumiapp.data.models.ConfirmedResponse
import com.solvofen.lumiapp.data.models.Phone
import com.solvofen.lumiapp.data.models.RedirectResponse
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.home.booking.ui.payment.CardDetailsForm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: driver registration and payment; card payment is billing and stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class CheckoutRepositoryTest {
    private val fx = BackendFixture()
    /**
     * Typed as the CheckoutApi interface so the tests reach the repository only through it.
     */
    private val checkout: com.solvofen.lumiapp.data.checkout.CheckoutApi = CheckoutRepoImpl(fx.dispatchers, CheckoutRemoteDataSource(fx.api), fx.session, BackendFixture.gson, fx.remoteConfigs)
    private val card = CardDetailsForm("Omar Saleh", "4242 4242 4242 4242", "12/30", "123").toCardDetails()

    @After
    fun tearDown() {
        // Reset before the backend stops, so the next test starts with tokenization declined
        // again.
        CheckoutApiServiceFactory.approveTokenization(false)
        fx.close()
    }

    private fun quote(): String = runBlocking {
        // Pickup is three days from now in epoch seconds, and drop-off two days later. For
        // example, now = 1000000 gives pickup 1259200 and drop-off 1432000.
        val pickup = System.currentTimeMillis() / 1000 + 3 * 86400
        val search = fx.api.getCarGroupPrices(CarGroupsRequest(102, pickup, 102, pickup + 2 * 86400, listOf("VIRTUAL_GROUPS"))).body()!!
        // first throws if the search has no group 11, and !! fails if that group carries no quote.
        val quoteId = search.data.first { it.groupId == 11L }.quoteId!!
        val driver = User(existingUser = false, firstName = "Omar", lastName = "Saleh", email = "omar@mail.example", phone = Phone(966, "555000111"))
        // The driver must be attached to the quote before either payment call. The empty map adds
        // no extra headers.
        assertTrue(checkout.updateUser(emptyMap(), quoteId, driver) is Success)
        quoteId
    }

    @Test
    fun payingAtTheBranchBooksWithoutPayment() = runBlocking {
        val quoteId = quote()
        // The cast requires a confirmed booking, not a redirect.
        val booked = (checkout.payWithReward(emptyMap(), quoteId, null) as Success).data as ConfirmedResponse
        assertTrue(booked.referenceNo.startsWith("LUMI"))
        assertEquals(CheckoutStatus.SUCCESS, (checkout.fetchCheckoutStatus(quoteId) as Success).data.status)
        // a guest checkout hands the guest a token for the booking
        assertTrue(booked.token.isNotEmpty())
    }

    @Test
    fun aCardPaymentIsDeclinedByTheTokenizerUnlessATestApprovesIt() = runBlocking {
        val quoteId = quote()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // With tokenization not approved, the card attempt fails with CheckoutError carrying
        // UNPAID_MESSAGE.
        val declined = checkout.payWithCardAndReward(emptyMap(), context, quoteId, card, null, false)
        assertEquals(CheckoutApiServiceFactory.UNPAID_MESSAGE, ((declined as Failure).throwable as CheckoutError).desc)

        CheckoutApiServiceFactory.approveTokenization(true)
        val redirect = (checkout.payWithCardAndReward(emptyMap(), context, quoteId, card, null, false) as Success).data
        assertTrue(redirect is RedirectResponse)
        // After the redirect the status is PENDING, not SUCCESS, so a card payment alone leaves
        // the booking unpaid.
        assertEquals(CheckoutStatus.PENDING, (checkout.fetchCheckoutStatus(quoteId) as Success).data.status)
    }
}
