/*
 * Builds an order ready for payment through the app's own Koin graph rather than hand-built
 * repositories. It loads remote configs, starts the captcha provider, signs in, fetches booking
 * LUMI5001, then prices a new quote and registers a driver on it. These steps run in that order
 * inside runBlocking. Each Success cast, first or !! fails the calling test at once if its step
 * does not succeed. The result is the fetched booking with only its quote id swapped.
 */
package com.solvofen.lumiapp.home.booking

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.checkout.CheckoutApi
import com.solvofen.lumiapp.data.models.CarGroupsRequest
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.Phone
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.user.UserDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext

/**
 * The signed-in customer's booking on a fresh quote whose driver is registered, as the driver summary hands it to the
 * payment step (the backend stand-in must be running).
 */
fun registeredCheckoutOrder(): Order = runBlocking {
    // Koin must already be started for the test application, since GlobalContext.get throws
    // otherwise.
    val koin = GlobalContext.get()
    (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations()
    koin.get<CaptchaManager>().initProvider() // as the home shell does
    // Sign-in comes before the booking lookup and driver registration that follow.
    koin.get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
    val booked = (koin.get<BookingApi>().getBookingDetails("LUMI5001") as Success).data
    // Pick-up is three days ahead in epoch seconds at branch 102, with the return at the same
    // branch two days later.
    val pickup = System.currentTimeMillis() / 1000 + 3 * 86400
    val prices = koin.get<LumiApiService>().getCarGroupPrices(CarGroupsRequest(102, pickup, 102, pickup + 2 * 86400, listOf("VIRTUAL_GROUPS"))).body()!!
    val quoteId = prices.data.first { it.groupId == 11L }.quoteId!!
    val driver = User(existingUser = false, firstName = "Omar", lastName = "Saleh", email = "omar@mail.example", phone = Phone(966, "555000111"))
    // The driver registration must succeed before the order is handed to the payment step.
    assertTrue(koin.get<CheckoutApi>().updateUser(emptyMap(), quoteId, driver) is Success)
    // Only the quote id inside bookingPrice is replaced; the rest of the fetched booking is kept.
    booked.copy(bookingPrice = booked.bookingPrice.copy(quoteId = quoteId))
}
