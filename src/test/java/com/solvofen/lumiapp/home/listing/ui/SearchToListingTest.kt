/*
 * Launches the real app under Robolectric against a LumiBackend started locally. The manifest's
 * launcher activity starts first, then the HomeActivity it launches. The search form is driven
 * through SearchFragment's view model and button, and each step waits with idleUntil for the
 * current fragment or nav destination to change. Listing state is read from CarListingFragment's
 * view model, and the Compose list is checked through the semantics trees of the Compose roots
 * inside its views. A flag in the general preferences decides whether the cars-features sheet
 * comes first: two tests set it beforehand, and the other sees the sheet once and then a second
 * search without it.
 */
package com.solvofen.lumiapp.home.listing.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.CarListingBindingBase
import app.databinding.ListingBaseBinding
import app.databinding.ListingItemBindingImpl
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.preDefinedFeatures
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.Preferences
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.home.details.ui.CarDetailsFragment
import com.solvofen.lumiapp.home.listing.ui.modelselection.ModelYearSelectionBottomSheet
import com.solvofen.lumiapp.home.search.SearchFragment
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.semanticsNodes
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.LumiBackend
import com.solvofen.lumiapp.tap
import com.solvofen.lumiapp.click

/**
 * Listing job from the start: on home's search form, a pickup branch chosen and Search pressed open the car
 * listing, whose header names the search and whose list shows the backend's cars for it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchToListingTest {
    private lateinit var backend: LumiBackend
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        backend = LumiBackend.startLocal()
        // Granted before any activity starts, so the app finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() {
        // Safe calls cover a test that failed before either activity was built; home is torn down
        // before the splash.
        homeController?.pause()?.stop()?.destroy()
        splash?.pause()?.stop()?.destroy()
        // Idled after the destroy so the windows' recomposers leave the process-wide running list.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Both controllers are kept in fields so that stop() can destroy whatever startHome built.
     */
    private var splash: ActivityController<Activity>? = null
    private var homeController: ActivityController<HomeActivity>? = null

    /** The splash, then home on its search tab; returns home's nav host. */
    private fun startHome(): NavHostFragment {
        // The launcher intent comes from the manifest, so the test starts whichever activity the
        // app declares as its launcher; the !! fails if there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        // Idling lets the splash run its queued work until it starts the next activity.
        shadowOf(Looper.getMainLooper()).idle()
        // Home is built from the intent the splash actually started, extras included; this fails
        // if the splash started nothing.
        homeController = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash!!.get()).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host is found by id in home's own fragment manager.
        return homeController!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
    }

    /** On the search form: the King Khalid branch as pickup, then Search. */
    private fun search(host: NavHostFragment): Branch {
        // The primary navigation fragment is the current destination; the cast fails if the search
        // form is not showing.
        val search = host.childFragmentManager.primaryNavigationFragment as SearchFragment
        val branches = GlobalContext.get().get<BranchRepository>()
        // single fails unless the branch search returns exactly one match.
        val pickup = runBlocking { (branches.searchBranches("King Khalid", null) as Success).data.data.single() }
        // The branch is set through the view model, skipping the branch picker UI.
        search.viewModel.selectPickUpBranch(pickup)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the search button's click debounce
        tap(search.binding!!.searchButton)
        return pickup
    }

    @Test
    fun searchOpensTheListingWithTheBackendsCars() {
        // The cars-features sheet was already shown once, so the listing opens on its own.
        app.getSharedPreferences(Preferences.GENERAL.preferenceName, Context.MODE_PRIVATE).edit().putBoolean("car_features_showed_key", true).commit()
        val host = startHome()
        val pickup = search(host)

        // Navigation runs on the main looper, so the test waits for the listing to become the
        // current fragment.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is CarListingFragment }
        val listing = host.childFragmentManager.primaryNavigationFragment as CarListingFragment
        idleUntil { listing.viewModel.filteredCarsState.value is UiResult.Success }
        val cars = (listing.viewModel.filteredCarsState.value as UiResult.Success).data
        assertEquals(4, cars.totalCars)
        // The cast gives access to the header and the Compose host inside the listing's binding.
        val binding = listing.binding as CarListingBindingBase
        idleUntil { binding.headerBinding.titleText.text.isNotEmpty() }
        // The actual title is passed as the failure message, so a mismatch shows what the header
        // said.
        assertTrue(binding.headerBinding.titleText.text.toString(), binding.headerBinding.titleText.text.contains(pickup.name.localized()))
        // Tags the listing rows: the first promoted car if there is one, otherwise the first
        // non-promoted car.
        val first = (cars.promoted.map { "promoted_car_item_${it.carGroup?.id}" } + cars.nonPromotedCars.map { "car_item_${it.carGroup?.id}" }).first()
        // tags() gathers the test tags of every Compose root below the listing's Compose view.
        idleUntil { first in tags(binding.listingCompose) }
    }

    @Test
    fun theFirstListingShowsTheCarFeaturesOnce() {
        val host = startHome()
        search(host)
        // No flag is set in this test, so the first search stops on the features sheet instead of
        // the listing.
        idleUntil { host.navController.currentDestination?.id == R.id.carsFeatureSheet }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<CarsFeatureBottomDialogFragment>().single()
        // The adapter is compared only after the RecyclerView has laid out rows, which shows that
        // it has been filled.
        idleUntil { (sheet.binding as ListingBaseBinding).recyclerView.childCount > 0 }
        assertEquals(preDefinedFeatures().size, sheet.adapter.itemCount)

        // The sheet's close image pops it; the header's search button goes back to the form.
        tap((sheet.binding as ListingItemBindingImpl).mboundView1)
        // Popping the sheet reveals the listing, which was already under it.
        idleUntil { host.navController.currentDestination?.id == R.id.fragment_car_listing }
        val listing = host.childFragmentManager.primaryNavigationFragment as CarListingFragment
        tap((listing.binding as CarListingBindingBase).headerBinding.closeButton)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SearchFragment }

        // A second search opens the listing without the sheet.
        search(host)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is CarListingFragment }
        // Idled once more so a sheet navigation, if any were queued, would have happened before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing in this test sets the flag, so the sheet's first showing must have recorded
        // itself for this second search to skip it.
        assertEquals(R.id.fragment_car_listing, host.navController.currentDestination?.id)
    }

    @Test
    fun aModelInTwoYearsOpensTheYearSheetAndThePickedYearsDetails() {
        app.getSharedPreferences(Preferences.GENERAL.preferenceName, Context.MODE_PRIVATE).edit().putBoolean("car_features_showed_key", true).commit()
        val host = startHome()
        search(host)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is CarListingFragment }
        val listing = host.childFragmentManager.primaryNavigationFragment as CarListingFragment
        idleUntil { listing.viewModel.filteredCarsState.value is UiResult.Success }
        // The backend's fleet holds the Camry in two model years: the listing shows it once, with both.
        val cars = (listing.viewModel.filteredCarsState.value as UiResult.Success).data.let { it.promoted + it.nonPromotedCars }
        // single fails unless exactly one listed car groups more than one model year.
        val camry = cars.single { it.differentYearModels.orEmpty().size > 1 }
        assertEquals(setOf("2024", "2025"), camry.differentYearModels!!.map { it.carGroup!!.modelYear }.toSet())

        // The lambda re-reads the semantics nodes on each call, since scrolling composes new rows
        // and disposes old ones.
        val select = { semanticsNodes(listing.requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "select_car_${camry.carGroup!!.id}" } }
        // Each round without a match scrolls the list by 200 pixels and yields false, so idleUntil
        // keeps scrolling until the button is composed.
        idleUntil {
            // The list composes the rows on screen only: scrolled on until the Camry's select button is among them.
            select() != null || semanticsNodes(listing.requireView()).first { SemanticsProperties.VerticalScrollAxisRange in it.config }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f).let { false }
        }
        click(select()!!)
        idleUntil { host.navController.currentDestination?.id == R.id.modelsSelectionBottomSheet }
        // The destination can change before the sheet fragment has a view, so the test also waits
        // for that view.
        idleUntil { host.childFragmentManager.fragments.any { it is ModelYearSelectionBottomSheet && it.view != null } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ModelYearSelectionBottomSheet>().single()

        // The second card (the first is preselected) picked, then Select: that year's details open, with its own price.
        val picked = camry.differentYearModels!![1]
        val other = camry.differentYearModels!![0]
        // A card is the clickable node whose texts include the picked model year.
        val card = { semanticsNodes(sheet.requireView()).firstOrNull { picked.carGroup!!.modelYear in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && SemanticsActions.OnClick in it.config } }
        idleUntil { card() != null }
        click(card()!!)
        // Idled so the card selection is applied before Select is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        semanticsNodes(sheet.requireView()).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Select" } }
            .let { click(it) }
        idleUntil { host.childFragmentManager.primaryNavigationFragment is CarDetailsFragment }
        val details = host.childFragmentManager.primaryNavigationFragment as CarDetailsFragment
        // The details screen's arguments must carry the group the sheet picked.
        assertEquals(picked.carGroup!!.id, details.viewModel.args.carGroupDetailed.carGroup!!.id)
        // The priced details arrive asynchronously, so the test waits for them.
        idleUntil { details.viewModel.carGroupDetailed.value != null }
        val priced = details.viewModel.carGroupDetailed.value!!
        assertEquals(picked.groupId, priced.groupId)
        // The price must equal the picked year's and differ from the other year's, which shows the
        // details were priced for the chosen year.
        assertEquals(picked.pricePerDay, priced.pricePerDay, 0.001)
        assertNotEquals(other.pricePerDay, priced.pricePerDay, 0.001)
    }

    /**
     * Without merging, tags set on children inside merged rows stay visible.
     */
    private fun tags(view: View): List<String> = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    /**
     * Walks the view tree depth first, collecting Compose roots; a root ends the descent, so views
     * inside a Compose root are not searched.
     */
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
