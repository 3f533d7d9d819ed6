package com.solvofen.lumiapp.home.listing.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.managers.AppCacheManager
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.preferences.AppPreferencesImpl
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.branch.BranchRepositoryImpl
import com.solvofen.lumiapp.data.fleet.FleetRemoteDataSource
import com.solvofen.lumiapp.data.fleet.FleetRepositoryImpl
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import com.solvofen.lumiapp.domain.usecase.GetParsedFleetModelUseCase
import com.solvofen.lumiapp.domain.usecase.UseCaseHelper
import com.solvofen.lumiapp.home.search.SearchType
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Listing job: a search's priced car groups reach the listing, and a class filter narrows them. */
@RunWith(RobolectricTestRunner::class)
class CarListingViewModelTest {
    private val fx = BackendFixture()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val fleet = FleetRepositoryImpl(fx.dispatchers, FleetRemoteDataSource(fx.api), AppCacheManager(app, BackendFixture.gson))
    private val viewModel = CarListingViewModel(
        app, GetParsedFleetModelUseCase(fleet, UseCaseHelper()),
        AppPreferencesImpl(Gson(), app.getSharedPreferences("listing_test", 0)), AnalyticsFlows(), fx.remoteConfigs,
    )

    @After
    fun tearDown() = fx.close()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun searchResultsReachTheListingAndAClassFilterNarrowsThem() {
        val now = System.currentTimeMillis()
        val pickup = runBlocking { (BranchRepositoryImpl(fx.dispatchers, fx.api).searchBranches("King Khalid", null) as Success).data.data.single() }
        val criteria = SearchCriteria(
            SearchType.SHORT_TERM_OR_PICK_UP,
            Date(now + TimeUnit.DAYS.toMillis(2)), Date(now + TimeUnit.DAYS.toMillis(5)),
            false, pickup, pickup,
        )
        viewModel.fetchCarGroups(criteria)
        idleUntil { viewModel.filteredCarsState.value is UiResult.Success }

        val listing = (viewModel.filteredCarsState.value as UiResult.Success).data
        val cars = listing.promoted + listing.nonPromotedCars
        assertEquals(4, listing.totalCars)
        assertTrue(cars.all { it.soldDays == 3.0 })
        assertEquals(null, viewModel.noResultsState.value)

        val carClass = cars.first().carGroup!!.carClass
        viewModel.addFilter(carClass = carClass)
        idleUntil { (viewModel.filteredCarsState.value as UiResult.Success).data.totalCars < 4 }
        val filtered = (viewModel.filteredCarsState.value as UiResult.Success).data
        assertTrue(filtered.totalCars in 1..3)
        assertTrue((filtered.promoted + filtered.nonPromotedCars).all { it.carGroup!!.carClass == carClass })
        assertTrue(viewModel.filterActive.value)
    }
}
