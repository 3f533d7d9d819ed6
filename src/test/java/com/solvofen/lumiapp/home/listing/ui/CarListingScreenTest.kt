/*
 * Wires CarListingViewModel by hand from the fixture's API, dispatchers and remote configs instead
 * of the app's Koin graph. The test fetches car groups for a branch found by searching, idles the
 * main looper until the filtered state is Success, then composes CarListingScreen. It checks each
 * car row by test tag and each select button's enabled state against the car's availability.
 * Tapping a class chip then narrows the state held in the view model, which is read back through
 * listing().
 */
package com.solvofen.lumiapp.home.listing.ui

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.ui.theme.ThemedContent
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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solvofen.lumiapp.tap

/** Listing job: a search's priced car groups reach the listing screen and each car shows; a class chip narrows them. */
@RunWith(RobolectricTestRunner::class)
class CarListingScreenTest {
    private val fx = BackendFixture()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createComposeRule()
    /**
     * The cache manager gets the fixture's Gson, which keeps cached fleet data in the fixture's
     * JSON format.
     */
    private val fleet = FleetRepositoryImpl(fx.dispatchers, FleetRemoteDataSource(fx.api), AppCacheManager(app, BackendFixture.gson))
    /**
     * Preferences use their own "listing_test" file with mode 0, which is MODE_PRIVATE, apart from
     * the app's own preference files.
     */
    private val viewModel = CarListingViewModel(
        app, GetParsedFleetModelUseCase(fleet, UseCaseHelper()),
        AppPreferencesImpl(Gson(), app.getSharedPreferences("listing_test", 0)), AnalyticsFlows(), fx.remoteConfigs,
    )

    /** The compose rule hosts content in a plain ComponentActivity, which the app's manifest does not list. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // The outer rule wraps the compose rule, so this runs before the compose rule launches its
        // activity.
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @After
    fun tearDown() = fx.close()

    /**
     * The cast throws unless the state is Success, so it is only called after the wait loop below.
     */
    private fun listing() = (viewModel.filteredCarsState.value as UiResult.Success).data

    @Test
    fun searchResultsReachTheListingAndTheCarsShow() {
        val now = System.currentTimeMillis()
        // The branch search must return exactly one match, and that branch serves as both pickup
        // and return.
        val pickup = runBlocking { (BranchRepositoryImpl(fx.dispatchers, fx.api).searchBranches("King Khalid", null) as Success).data.data.single() }
        // Pickup is two days ahead and return five days ahead, a three-day rental.
        viewModel.fetchCarGroups(
            SearchCriteria(SearchType.SHORT_TERM_OR_PICK_UP, Date(now + TimeUnit.DAYS.toMillis(2)), Date(now + TimeUnit.DAYS.toMillis(5)), false, pickup, pickup)
        )
        // The loop polls for up to 10 seconds, idling the main looper each round so work queued
        // there can run. On timeout, listing() fails with a cast error.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.filteredCarsState.value !is UiResult.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Content is set only once the data is ready, so the screen's first composition already
        // has the cars.
        compose.setContent { ThemedContent(false) { CarListingScreen(Modifier.fillMaxSize(), viewModel) {} } }

        // The stub offers four car groups for this search.
        assertEquals(4, listing().totalCars)
        // Promoted rows are checked without scrolling, so they must already be composed when the
        // screen first shows.
        listing().promoted.forEach { compose.onNodeWithTag("promoted_car_item_${it.carGroup?.id}").assertExists() }
        listing().nonPromotedCars.forEach {
            val tag = "car_item_${it.carGroup?.id}"
            // Rows off screen are not composed, so each row is scrolled into view through the
            // vertically scrollable node before its tag is looked up.
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasTestTag(tag))
            // In the merged tree a child's test tag gives way to its parent's, so the row tag is
            // searched in the unmerged tree.
            compose.onNodeWithTag(tag, useUnmergedTree = true).assertExists()
            // Only a car the pickup branch has can be selected (its price request fails otherwise).
            compose.onNodeWithTag("select_car_${it.carGroup?.id}").apply { if (it.available) assertIsEnabled() else assertIsNotEnabled() }
        }
        // At least one car must be unavailable, so both the enabled and the disabled branches
        // above get exercised.
        assertTrue(listing().nonPromotedCars.any { !it.available })

        val carClass = (listing().promoted + listing().nonPromotedCars).first().carGroup!!.carClass
        // Chips are tagged by the class's English name.
        tap(compose.onNodeWithTag("filter_car_class_${carClass.name.en}"))
        // Waits for the tap to reach the view model and for the screen to recompose.
        compose.waitForIdle()
        // At least the chosen car remains and fewer than all four do, so the chip really narrowed
        // the list.
        assertTrue(listing().totalCars in 1..3)
        assertTrue((listing().promoted + listing().nonPromotedCars).all { it.carGroup!!.carClass == carClass })
    }
}
