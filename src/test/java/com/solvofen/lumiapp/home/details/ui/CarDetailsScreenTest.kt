package com.solvofen.lumiapp.home.details.ui

import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ItemSummaryBinding
import app.databinding.PromoCodesListingBindingImpl
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performSemanticsAction

import androidx.compose.ui.test.SemanticsMatcher

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.tasks.await

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.data.models.CarGroupBundle
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import java.io.File
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.solvofen.lumiapp.home.partners.verify.VerifyWorkEmailFragment
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.formatPrice
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig

import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.meta.MetaApi
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import com.solvofen.lumiapp.home.details.BottomBarPriceState
import com.solvofen.lumiapp.home.search.SearchType
import com.solvofen.lumiapp.fetchNow
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import com.solvofen.lumiapp.tap
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsDisplayed

/**
 * Details job, from the app's graph with the arguments the listing passes: the chosen car shows
 * with the price the backend quotes for the selection the screen starts with (its default cover
 * and add-ons).
 */
@RunWith(RobolectricTestRunner::class)
class CarDetailsScreenTest {
    private val fx = BackendFixture()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = fx.close()

    /** The details screen for the first available car of a search at a Riyadh branch, as the listing opens it. */
    private fun openDetails(): Triple<CarGroupDetailed, CarGroupBundle, Pair<NavController, CarDetailsViewModel>> {
        val koin = GlobalContext.get()
        runBlocking { (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations() }
        val now = System.currentTimeMillis()
        val pickup = runBlocking { (koin.get<BranchRepository>().searchBranches("King Khalid", null) as Success).data.data.single() }
        val criteria = SearchCriteria(
            SearchType.SHORT_TERM_OR_PICK_UP, Date(now + TimeUnit.DAYS.toMillis(2)), Date(now + TimeUnit.DAYS.toMillis(5)), false, pickup, pickup
        )
        val search = runBlocking { (koin.get<FleetRepository>().searchCarGroups(criteria) as Success).data }
        val car = search.carGroups.first { it.available && it.carGroup != null }

        val (activity, nav) = openAppGraph(
            R.id.car_details_navigation,
            bundleOf("requestId" to search.requestId, "carGroupDetailed" to car, "searchCriteria" to criteria)
        )
        assertEquals(R.id.carDetailsFragment, nav.currentDestination?.id)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        idleUntil { host.childFragmentManager.fragments.isNotEmpty() }
        val fragment = host.childFragmentManager.fragments.single() as CarDetailsFragment
        idleUntil { runCatching { compose.onNodeWithText(car.carGroup!!.displayTitle()).assertExists() }.isSuccess }
        return Triple(car, search, nav to fragment.viewModel)
    }

    @Test
    fun detailsShowTheCarAndItsQuotedPrice() {
        val (car, search, opened) = openDetails()
        val viewModel = opened.second
        idleUntil { viewModel.bottomBarPriceState.value.let { !it.isLoading && !it.error } }

        val price = quotedPrice(search, car, viewModel)
        assertEquals(BottomBarPriceState(false, price, false), viewModel.bottomBarPriceState.value)
        idleUntil { runCatching { compose.onNode(hasText(price)).assertExists() }.isSuccess }
    }

    /** The backend's price for the car with the screen's current cover and add-ons (and [promo]), as the price bar shows it. */
    private fun quotedPrice(search: CarGroupBundle, car: CarGroupDetailed, viewModel: CarDetailsViewModel, promo: String? = null): String {
        val quote = runBlocking {
            (GlobalContext.get().get<FleetRepository>().loadCarGroupPrice(
                search.requestId!!, car.groupId, viewModel.pendingAddonStateFlow.value, viewModel.selectedItemsFlow.value, promo
            ) as Success).data
        }
        return formatPrice(app, quote.getPromoFinalPrice(PromotionType.ONLINE), quote.currency)
    }

    /** The price bar once it shows a price other than [before]. */
    private fun newPrice(viewModel: CarDetailsViewModel, before: String): String {
        idleUntil { viewModel.bottomBarPriceState.value.let { !it.isLoading && !it.error && it.priceText != before } }
        return viewModel.bottomBarPriceState.value.priceText
    }

    /** Scrolls the details list to [text] and taps the check box or radio mark of the choice that shows it. */
    private fun tapMarkOf(text: String) {
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText(text))
        compose.waitForIdle()
        val label = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot
        val marks = compose.onAllNodes(isToggleable() or isSelectable()).fetchSemanticsNodes()
        val mark = marks.single { it.boundsInRoot.top < label.bottom && it.boundsInRoot.bottom > label.top - label.height * 2 }
        compose.onAllNodes(isToggleable() or isSelectable())[marks.indexOf(mark)].assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun anAddOnPickedIsAddedToTheTotal() {
        val (car, search, opened) = openDetails()
        val viewModel = opened.second
        idleUntil { viewModel.bottomBarPriceState.value.let { !it.isLoading && !it.error } }
        val before = viewModel.bottomBarPriceState.value.priceText

        tapMarkOf("Child seat for ages 1-4")
        idleUntil { viewModel.selectedItemsFlow.value.any { it.code == "BABY" } }
        assertEquals(quotedPrice(search, car, viewModel), newPrice(viewModel, before))
    }

    @Test
    fun unlimitedKmTakenAndLeftRepricesTheTotal() {
        val (car, search, opened) = openDetails()
        val viewModel = opened.second
        idleUntil { viewModel.bottomBarPriceState.value.let { !it.isLoading && !it.error } }
        val included = viewModel.bottomBarPriceState.value.priceText

        tapMarkOf("No daily distance limit")
        idleUntil { viewModel.isUnlimitedKmAdded.value }
        val unlimited = newPrice(viewModel, included)
        assertEquals(quotedPrice(search, car, viewModel), unlimited)

        // the included-km choice takes the unlimited add-on off again
        val allowance = (viewModel.addonsState.value as UiResult.Success).data.dailyKmsAllowance
        tapMarkOf(app.getString(R.string.details_included_km, allowance))
        idleUntil { !viewModel.isUnlimitedKmAdded.value }
        assertEquals(included, newPrice(viewModel, unlimited))
    }

    /** A benefit of the details opens the rental policies, the backend's enabled ones; a tapped policy opens to its description. */
    @Test
    fun aBenefitOpensTheBackendsRentalPolicies() {
        val (_, _, opened) = openDetails()
        val benefit = app.getString(CarBenefit.RoadSideAssistance.title)
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText(benefit))
        compose.onNodeWithText(benefit).assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        idleUntil { opened.first.currentDestination?.id == R.id.rentalPoliciesFragment }

        val policies = runBlocking { (GlobalContext.get().get<MetaApi>().fetchRentalPolicies() as Success).data }
        for (policy in policies) {
            idleUntil { runCatching { compose.onNode(hasText(policy.title.localized()) and hasText(policy.subtitle.localized())).assertExists() }.isSuccess }
        }
        val policy = policies.first()
        compose.onNodeWithText(policy.description.localized()).assertDoesNotExist()
        compose.onNode(hasText(policy.title.localized()) and hasText(policy.subtitle.localized())).assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        idleUntil { runCatching { compose.onNodeWithText(policy.description.localized()).assertExists() }.isSuccess }
    }

    /** Once the details are priced, their discount row opens the promo codes listing; gives the price before. */
    private fun openPromoListing(nav: NavController, viewModel: CarDetailsViewModel): String {
        idleUntil { viewModel.bottomBarPriceState.value.let { !it.isLoading && !it.error } }
        val discount = viewModel.appliedDiscount.value.title
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText(discount))
        compose.onNodeWithText(discount).assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        idleUntil { nav.currentDestination?.id == R.id.promoCodesListingFragment }
        return viewModel.bottomBarPriceState.value.priceText
    }

    /** Runs [body] with the remote config service answering [json], and fetches the usual values again after. */
    private fun withRemoteConfig(json: String, body: () -> Unit) {
        val config = File.createTempFile("remote_config", ".json").apply { deleteOnExit(); writeText(json) }
        System.setProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY, config.path)
        fetchNow()
        try {
            body()
        } finally {
            System.clearProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY)
            fetchNow()
        }
    }

    /**
     * Promo codes from the details' discount row: a listed one picked from its row shows its saving, and applied from
     * that dialog comes back to the details and reprices them. (A refused code, from the launcher: `LauncherJobsTest`.)
     */
    @Test
    fun aPromoCodeFromTheListingIsValidatedAndAppliedToThePrice() {
        val (car, search, opened) = openDetails()
        val (nav, viewModel) = opened
        val before = openPromoListing(nav, viewModel)
        val host = (nav.context as AppCompatActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is PromoCodesListingFragment }
        val binding = (host.childFragmentManager.fragments.last() as PromoCodesListingFragment).binding as PromoCodesListingBindingImpl

        // The backend's codes for this quote are listed; the row of one picked validates it, and the saving
        // dialog shows what it saves.
        val promo = runBlocking { (GlobalContext.get().get<FleetRepository>().loadPromotions(car.quoteId) as Success).data.data.single() }
        assertEquals("WELCOME10", promo.code)
        val list = binding.mPromoCodesList
        idleUntil { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals(listOf(promo.name.localized(), promo.description!!.localized()), (row as ViewGroup).children.map { (it as TextView).text.toString() }.toList())
        tap(row)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val saving = runBlocking {
            (GlobalContext.get().get<FleetRepository>().loadCarGroupPrice(search.requestId!!, car.groupId, null, emptySet(), promo.code) as Success).data
        }.getPromoSavingAmount(PromotionType.ONLINE)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val savingText = app.getString(R.string.promo_saving, formatPrice(app, saving, car.currency))
        assertEquals(savingText, DataBindingUtil.findBinding<ItemSummaryBinding>(dialog.findViewById<View>(R.id.titleView)!!.parent as View)!!.amountView.text.toString())
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        idleUntil { nav.currentDestination?.id == R.id.carDetailsFragment }

        idleUntil { viewModel.selectedPromoState.value == "WELCOME10" }
        assertEquals(quotedPrice(search, car, viewModel, "WELCOME10"), newPrice(viewModel, before))
    }

    /** With a loyalty program switched on in the remote config, its row on the details opens the program's info sheet. */
    @Test
    fun aLoyaltyProgramRowOpensItsInfoSheet() {
        withRemoteConfig("""{"loyalty_providers_config": "[{\"provider\":\"ALFURSAN\",\"campaign\":false,\"highlight\":false,\"enabled\":true,\"multiplier\":1,\"banner\":false}]"}""") {
            val (_, _, opened) = openDetails()
            val nav = opened.first
            val program = LoyaltyProgramClientConfig.AlFursan.providerName
            idleUntil { opened.second.loyaltyProgramProviders.value.any { it.config == LoyaltyProgramClientConfig.AlFursan } }
            idleUntil { runCatching { compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText(program)) }.isSuccess }
            // the price bar lies over the end of the list, so the row is clicked through its action, not a touch
            compose.onNodeWithText(program).assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
            idleUntil { nav.currentDestination?.id == R.id.loyaltyProgramInfoSheet }
            val title = app.getString(LoyaltyProgramClientConfig.AlFursan.infoTitle)
            idleUntil { runCatching { compose.onNodeWithText(title).assertExists() }.isSuccess }
        }
    }

    /**
     * Corporate codes open partners: the promo listing's partner card -> the partners of the quote -> a
     * partner whose work e-mail's code is verified -> its code applied comes back through the promo listing
     * to the details, which are priced with it.
     */
    @Test
    fun thePartnerCardOfThePromoListingAppliesAPartnersCode() {
        withRemoteConfig("""{"feature_flags": "{\"corporate_partners\":true,\"corporate_partners_verification\":true}"}""") {
            runBlocking { GlobalContext.get().get<UserDataSource>().signInWithPhoneOrEmail(null, null, "sara@mail.example", "Secret#123") as Success }
            val (car, search, opened) = openDetails()
            val (nav, viewModel) = opened
            val before = openPromoListing(nav, viewModel)
            // the listing shows the partner card once its promo codes have arrived
            idleUntil { runCatching { compose.onNodeWithText(app.getString(R.string.partner)).assertIsDisplayed() }.isSuccess }

            tap(compose.onNodeWithText(app.getString(R.string.partner)))
            idleUntil { nav.currentDestination?.id == R.id.partnersFragment && shows("Globex") }
            tap(compose.onNodeWithText("Globex"))
            idleUntil { nav.currentDestination?.id == R.id.companyPartnerFragment && shows(app.getString(R.string.partners_send_code_button)) }
            compose.onNode(hasSetTextAction()).performTextInput("sara@globex.example")
            tap(compose.onNodeWithText(app.getString(R.string.partners_send_code_button)))
            // Verify acts only once the screen holds the sent code's token.
            val host = (nav.context as AppCompatActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment
            idleUntil { (host.childFragmentManager.primaryNavigationFragment as? VerifyWorkEmailFragment)?.viewModel?.token?.value?.dataOrNull() != null }
            compose.onNode(hasSetTextAction()).performTextReplacement(fx.backend.lastCodeSentTo("sara@globex.example")!!)
            tap(compose.onNodeWithText(app.getString(R.string.back)))
            idleUntil { nav.currentDestination?.id == R.id.applyPromoFragment && shows(app.getString(R.string.apply)) }
            tap(compose.onNodeWithText(app.getString(R.string.apply)))

            idleUntil { nav.currentDestination?.id == R.id.carDetailsFragment && viewModel.selectedPromoState.value == "GLOBEX15" }
            assertEquals(quotedPrice(search, car, viewModel, "GLOBEX15"), newPrice(viewModel, before))
        }
    }

    private fun shows(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess
}
