/*
 * Starts a LumiBackend stub for each test instance and reaches it through a Retrofit
 * LumiApiService with a Gson converter. It asks the stub to price car groups for a search starting
 * three days out, then runs CarListingFilter over the groups that come back. The stub is stopped
 * after each test.
 */
package com.solvofen.lumiapp.home.listing.ui

import app.network.api.LumiApiService
import com.solvofen.lumiapp.data.models.CarGroupsRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.LumiBackend

/** Listing job: the class/make filter applied to the car groups the backend prices for a search. */
class CarListingFilterTest {
    private val backend = LumiBackend().start()
    /**
     * Retrofit requires a base URL that ends in "/", so one is appended to the stub's address.
     */
    private val api = Retrofit.Builder().baseUrl(backend.baseUrl + "/")
        .addConverterFactory(GsonConverterFactory.create()).build().create(LumiApiService::class.java)

    @After
    fun stop() = backend.stop()

    private fun pricedGroups() = runBlocking {
        // Times are in epoch seconds, with 86_400 seconds in a day. Pickup is now plus 259,200 and
        // return is pickup plus 172,800, which makes a two-day rental.
        val pickup = System.currentTimeMillis() / 1000 + 3 * 86_400
        // body()!! fails the test if the stub answers without a body.
        api.getCarGroupPrices(CarGroupsRequest(101, pickup, 101, pickup + 2 * 86_400, emptyList())).body()!!.data
    }

    @Test
    fun classFilterKeepsOnlyThatClassAndNoFilterKeepsAll() {
        val groups = pricedGroups()
        val carClass = groups.first().carGroup!!.carClass
        val filtered = CarListingFilter(carClassesSet = hashSetOf(carClass)).filterCarGroups(groups)

        // The size bound only holds if the stub offers more than one car class, so the filter must
        // drop some groups but not all.
        assertTrue(filtered.isNotEmpty() && filtered.size < groups.size)
        assertTrue(filtered.all { it.carGroup!!.carClass == carClass })
        // A filter built with no arguments has no active sets and keeps every group.
        assertEquals(groups.size, CarListingFilter().filterCarGroups(groups).size)
    }

    @Test
    fun classAndMakeFiltersMustBothMatch() {
        val groups = pricedGroups()
        val first = groups.first().carGroup!!
        // first throws if every group shares one make, so the test needs a second make from the
        // stub.
        val otherMake = groups.map { it.carGroup!!.make }.first { it != first.make }
        val filter = CarListingFilter(hashSetOf(first.carClass), hashSetOf(otherMake))

        assertTrue(filter.hasActiveFilters())
        // all is true on an empty list, so this only proves that no group matching just one of the
        // two sets gets through.
        assertTrue(filter.filterCarGroups(groups).all { it.carGroup!!.carClass == first.carClass && it.carGroup!!.make == otherMake })
    }
}
