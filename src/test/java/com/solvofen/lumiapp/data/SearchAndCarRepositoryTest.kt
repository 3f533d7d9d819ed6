/*
 * Drives the branch and fleet repositories against the backend held by BackendFixture, following
 * the path from search to quote. A city search returns branch codes. A branch found by name
 * becomes both pick-up and drop-off of a SearchCriteria. The car-group search for it yields a
 * requestId, which the insurance and price calls then reuse, while add-ons are fetched by the
 * group's own quoteId. A second quote with another promo code must fail with the server's error,
 * and the parsed-fleet use case is run over the same criteria.
 */
package com.solvofen.lumiapp.data

import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.common.managers.AppCacheManager
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.data.branch.BranchRepositoryImpl
import com.solvofen.lumiapp.data.fleet.FleetRemoteDataSource
import com.solvofen.lumiapp.data.fleet.FleetRepositoryImpl
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import com.solvofen.lumiapp.home.search.SearchType
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.toList
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.domain.usecase.GetParsedFleetModelUseCase
import com.solvofen.lumiapp.domain.usecase.UseCaseHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 2-4: branch search, car groups priced for the dates, a quote with insurance, add-ons and promo code. */
@RunWith(RobolectricTestRunner::class)
class SearchAndCarRepositoryTest {
    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own fixture, and with it
     * the dispatchers and API client that both repositories are built on.
     */
    private val fx = BackendFixture()
    private val branches = BranchRepositoryImpl(fx.dispatchers, fx.api)
    /**
     * AppCacheManager needs the application context from ApplicationProvider, which is why this
     * class runs under RobolectricTestRunner.
     */
    private val fleet: com.solvofen.lumiapp.data.fleet.FleetRepository = FleetRepositoryImpl(
        fx.dispatchers, FleetRemoteDataSource(fx.api),
        AppCacheManager(ApplicationProvider.getApplicationContext(), BackendFixture.gson),
    )

    /**
     * Closes the fixture after each test, so the next test's backend starts from its seeded state.
     */
    @After
    fun tearDown() = fx.close()

    @Test
    fun branchSearchFindsTheCitysBranches() = runBlocking {
        // The result is unwrapped twice: Success.data is the response body, and its data is the
        // branch list. If the search failed, the cast throws and fails the test.
        val found = (branches.searchBranches("jeddah", null) as Success).data.data
        // Order matters here: the test expects exactly these two codes, in this order.
        assertEquals(listOf("JED-AP", "JED-TH"), found.map { it.code })
    }

    @Test
    fun aSearchPricesEveryGroupAndAQuoteAddsItsOptionsAndPromoCode() = runBlocking {
        val now = System.currentTimeMillis()
        // single() fails the test unless the name matches exactly one branch.
        val pickup = branches.searchBranches("King Khalid", null).let { (it as Success).data.data.single() }
        // Pick-up is two days ahead and drop-off five days ahead, at the same branch, so 5 − 2 = 3
        // rental days, the soldDays checked below.
        val criteria = SearchCriteria(
            SearchType.SHORT_TERM_OR_PICK_UP,
            Date(now + TimeUnit.DAYS.toMillis(2)), Date(now + TimeUnit.DAYS.toMillis(5)),
            false, pickup, pickup,
        )
        val bundle = (fleet.searchCarGroups(criteria) as Success).data
        assertEquals(5, bundle.carGroups.size)
        // Group 12 is the one priced below; the same id is passed as 12 to the insurance and price
        // calls.
        val camry = bundle.carGroups.first { it.groupId == 12L }
        assertEquals(3.0, camry.soldDays, 0.0)

        // requestId ties the insurance list to this search; !! fails the test if the search
        // returned none.
        val insurance = (fleet.loadInsurances(12, bundle.requestId!!) as Success).data.data.first { it.code == "SCDW" }
        val seat = (fleet.getAddons(camry.quoteId) as Success).data.first { it.code == "BABY" }
        // Insurance, a one-element add-on set and the promo code are all applied to the same
        // request and group.
        val quote = (fleet.loadCarGroupPrice(bundle.requestId!!, 12, insurance, setOf(seat), "WELCOME10") as Success).data
        // 3 days at 199: 597 rent, 10% off; cover 35*3 (full cover is included), seat 25*3: 717.30 plus 15% VAT 107.60
        assertEquals("59.70", quote.priceDetails.discount)
        // Step by step: 597 − 59.70 = 537.30, plus 105 cover and 75 seat gives 717.30. 15% of that
        // is 107.595, rounded to 107.60, and 717.30 + 107.60 = 824.90, checked to within 0.001.
        assertEquals(824.90, quote.finalPrice, 0.001)

        // Same request and group, with no insurance, no add-ons and another promo code; this call
        // must fail rather than return a price.
        val tooShort = fleet.loadCarGroupPrice(bundle.requestId!!, 12, null, emptySet(), "WEEKLY15")
        // The failure's throwable is a ServerError carrying the backend's own code, which is
        // matched exactly.
        assertEquals("PR4001", ((tooShort as Failure).throwable as ServerError).code)
        // The promo code already applied still validates against the new quote's quoteId.
        assertTrue(fleet.validatePromoCode(quote.quoteId, "WELCOME10") is Success)

        // the listing groups the offers and lists the makes and classes for the filters
        val listing = GetParsedFleetModelUseCase(fleet, UseCaseHelper())(criteria).toList().last()
        // toList() collects the whole flow, and last() keeps only its final emission, which must
        // be UiResult.Success.
        val model = (listing as UiResult.Success).data
        assertEquals(5, model.totalCars)
        // Makes are compared as a set of English names, so their order and any repeats don't
        // matter.
        assertEquals(setOf("Hyundai", "Toyota", "Nissan"), model.carMakes.map { it.name.en }.toSet())
    }
}
