package com.solvofen.lumiapp.home.booking

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.garvatro.CheckoutApiServiceFactory
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.Success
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
import com.solvofen.lumiapp.domain.usecase.payments.BookingPaymentsInteractor
import com.solvofen.lumiapp.domain.usecase.payments.PaymentServicePayload
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.home.booking.ui.payment.CardDetailsForm
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentUiEvent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: paying through the booking's payment interactor: at the branch, or by card (billing stays unpaid). */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {
    private val fx = BackendFixture()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val checkout = CheckoutRepoImpl(fx.dispatchers, CheckoutRemoteDataSource(fx.api), fx.session, BackendFixture.gson, fx.remoteConfigs)
    private val card = CardDetailsForm("Omar Saleh", "4242 4242 4242 4242", "12/30", "123").toCardDetails()

    @After
    fun tearDown() {
        CheckoutApiServiceFactory.approveTokenization(false)
        fx.close()
    }

    private fun interactor(): BookingPaymentsInteractor = runBlocking {
        UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
            .signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
        val order = (BookingRepositoryImpl(fx.dispatchers, BookingRemoteDataSource(fx.api)).getBookingList() as Success).data.data.first()
        val pickup = System.currentTimeMillis() / 1000 + 3 * 86400
        val search = fx.api.getCarGroupPrices(CarGroupsRequest(102, pickup, 102, pickup + 2 * 86400, listOf("VIRTUAL_GROUPS"))).body()!!
        val quoteId = search.data.first { it.groupId == 11L }.quoteId!!
        val driver = User(existingUser = false, firstName = "Omar", lastName = "Saleh", email = "omar@mail.example", phone = Phone(966, "555000111"))
        assertTrue(checkout.updateUser(emptyMap(), quoteId, driver) is Success)
        BookingPaymentsInteractor(PaymentServicePayload(quoteId, 100.0, "SAR"), checkout, order, app)
    }

    @Test
    fun payingAtTheBranchBooksAndLeadsToTheConfirmation() = runBlocking {
        val payments = interactor()
        val booked = (payments.payWithRewardCode(emptyMap(), null) as Success).data
        val next = payments.toPaymentUiState(booked) as PaymentUiEvent.NavToConfirmation
        assertTrue(next.referenceNo.startsWith("LUMI"))
        assertEquals(BookingConfirmationSource.Booking, next.navigationSource)
    }

    @Test
    fun aCardPaymentStaysUnpaid() = runTest {
        val payments = interactor()
        val declined = payments.payWithCardDetails(emptyMap(), card, false, null)
        assertTrue(declined is Failure)

        CheckoutApiServiceFactory.approveTokenization(true)
        val redirect = (payments.payWithCardDetails(emptyMap(), card, false, null) as Success).data
        assertTrue(payments.toPaymentUiState(redirect) is PaymentUiEvent.NavToRedirection)
        // the bank never confirms the 3-D Secure step, so polling the status gives up
        val status = payments.pollEnquireStatus()
        assertEquals("status_pending", (status as Failure).throwable.message)
    }
}
