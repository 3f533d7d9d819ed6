package com.solvofen.lumiapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import com.solvofen.lumiapp.common.analytics.Event
import kotlinx.coroutines.launch
import com.solvofen.lumiapp.home.profile.delete.DeleteAccountConfirmationBottomSheet
import com.solvofen.lumiapp.home.profile.delete.DeleteAccountStep1Fragment
import com.solvofen.lumiapp.home.profile.delete.DeleteAccountStep2Fragment
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Status
import app.databinding.LoginFragmentBinding
import com.solvofen.lumiapp.login.EmailRegisterLoginFragment
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.sdk.SdkInstanceHelper
import app.sdk.SdkInstanceRegistry
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.Preferences
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.home.booking.ui.CreditCardRequiredConfirmationBottomSheet
import com.solvofen.lumiapp.home.booking.ui.DriverInfoFragment
import com.solvofen.lumiapp.home.booking.ui.DocumentsInfoFragment
import com.solvofen.lumiapp.home.booking.ui.CameraFragment
import com.solvofen.lumiapp.home.booking.ui.DocumentType
import com.solvofen.lumiapp.home.booking.ui.UploadDocumentFragment
import app.databinding.CameraBinding
import app.databinding.UploadDocumentBindingBase
import androidx.camera.lifecycle.ProcessCameraProvider
import camera.StandInCamera
import android.net.Uri
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.net.URL
import org.junit.Assert.assertArrayEquals
import com.solvofen.lumiapp.home.booking.ui.ExtraKmPolicyFragment
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryFragment
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryTabsFragment
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.RegisterLoyaltyProgramFragment
import app.databinding.BookingSummaryBinding2
import com.solvofen.lumiapp.home.booking.ui.WebRedirectionFragment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionFragment
import app.databinding.BookingConfirmationBinding3
import app.databinding.DriverInfoBinding2
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PayByCardFormBinding
import app.databinding.ItemCancelReasonBinding
import androidx.databinding.DataBindingUtil
import com.garvatro.CheckoutApiServiceFactory
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.models.OrderStatus
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationFragment
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationReasonFragment
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardFragment
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentFailedDialogFragment
import androidx.compose.ui.text.AnnotatedString
import com.garvatro.frames.cvvinputfield.CVVComponentApiFactory
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import app.databinding.LoginFormBinding
import androidx.startup.InitializationProvider
import app.databinding.ProfileBinding2
import app.databinding.SearchScreenBinding
import app.databinding.RegisterLoginBinding
import android.content.ClipboardManager
import android.widget.NumberPicker
import app.databinding.UpdateProfileBindingImpl
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.preferences.RequestPushStatus
import com.solvofen.lumiapp.common.ui.component.hijrah.HijrahGregorianDatePicker
import com.solvofen.lumiapp.home.offers.OffersFragment
import com.solvofen.lumiapp.home.details.ui.PromoCodesListingFragment
import app.databinding.PromoCodesListingBindingImpl
import com.solvofen.lumiapp.home.partners.ApplyPartnerPromoBottomSheetFragment
import com.solvofen.lumiapp.home.profile.payment.DeleteCardConfirmationBottomSheet
import com.solvofen.lumiapp.home.profile.payment.ManagePaymentFragment
import com.solvofen.lumiapp.data.checkout.ManageCardRepository
import com.solvofen.lumiapp.home.pushnotification.RequestPushDialog
import com.solvofen.lumiapp.login.UpdateProfileFragment
import org.junit.Assert.assertFalse
import app.databinding.RegisterBinding
import app.databinding.VerifyOtpBinding
import com.solvofen.lumiapp.login.LoginVerifyFragment
import com.solvofen.lumiapp.home.partners.verify.VerifyWorkEmailFragment
import com.solvofen.lumiapp.login.RegisterFragment
import com.solvofen.lumiapp.home.profile.ProfileFragment
import com.solvofen.lumiapp.login.LoginFragment
import com.solvofen.lumiapp.login.RegisterLoginFragment
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationFragment
import com.solvofen.lumiapp.home.details.ui.CarDetailsFragment
import com.solvofen.lumiapp.home.listing.ui.CarListingFragment
import com.solvofen.lumiapp.home.search.SearchFragment
import com.solvofen.lumiapp.home.mybooking.MyBookingFragment
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import android.widget.GridView
import com.google.android.material.datepicker.MaterialDatePicker
import com.solvofen.lumiapp.common.presentation.timepicker.ListItem
import com.solvofen.lumiapp.common.presentation.timepicker.LumiTimePicker
import com.solvofen.lumiapp.home.search.BranchesFragment
import com.solvofen.lumiapp.home.search.ExpandableCityBranches
import com.solvofen.lumiapp.home.search.differentdropoff.BranchDropOffChargesBottomSheetFragment
import com.solvofen.lumiapp.home.search.marketing.MarketingContentConsentBottomSheetFragment
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.TimeZone
import java.time.Duration
import com.solvofen.lumiapp.common.exts.formatDayAndDate
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import app.analytics.AppsFlyerTracker
import app.analytics.ClarityTracker
import com.appsflyer.AppsFlyerLib
import com.microsoft.clarity.Clarity
import com.solvofen.lumiapp.common.analytics.platform.FirebaseTracker
import com.solvofen.lumiapp.common.analytics.platform.MoEngageTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.LumiBackend

/**
 * Jobs from the launcher: each starts at the splash (the app's own Koin start, the backend stand-in on
 * loopback) and goes on from the home screen it opens.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    internal lateinit var backend: LumiBackend
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        backend = LumiBackend.startLocal()
        // Notifications already allowed: home does not ask for them (the push dialog's job has its own test).
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() {
        opened.asReversed().forEach { it.pause().stop().destroy() }
        // Idled after the destroy so the windows' recomposers leave the process-wide running list.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        CVVComponentApiFactory.approveTokenization(false)
        CheckoutApiServiceFactory.approveTokenization(false)
        System.clearProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY)
    }

    /** The launcher activity ([onSplash] runs while it shows), then the home activity it starts; home's navigation host. */
    internal fun startHome(onSplash: () -> Unit = {}): NavHostFragment {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        opened += splash
        shadowOf(Looper.getMainLooper()).idle()
        onSplash()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        opened += home
        shadowOf(Looper.getMainLooper()).idle()
        return home.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
    }

    /** Waits until home's current screen is an [F] whose view is made; that screen. */
    internal inline fun <reified F : Fragment> NavHostFragment.awaitScreen(): F {
        idleUntil { (childFragmentManager.primaryNavigationFragment as? F)?.view != null }
        return childFragmentManager.primaryNavigationFragment as F
    }

    /** The booking's details clicked on its [confirmation]: the summary's tabs host opens; its Book page, the summary. */
    private fun openSummary(host: NavHostFragment, confirmation: BookingConfirmationBinding3): BookingSummaryBinding2 {
        idleUntil { confirmation.includedDetails.root.hasOnClickListeners() }
        tap(confirmation.includedDetails.root)
        val tabs = host.awaitScreen<BookingSummaryTabsFragment>()
        idleUntil { tabs.childFragmentManager.fragments.any { it is BookingSummaryFragment && it.binding != null } }
        return tabs.childFragmentManager.fragments.filterIsInstance<BookingSummaryFragment>().single().binding as BookingSummaryBinding2
    }

    private fun nodes(view: View) = semanticsNodes(view, merged = false)

    private fun texts(view: View) = nodes(view).flatMap { it.texts() }

    /** The cars-features sheet was already shown once, so the listing opens on its own. */
    private fun featuresSheetSeen() = app.getSharedPreferences(Preferences.GENERAL.preferenceName, Context.MODE_PRIVATE).edit()
        .putBoolean("car_features_showed_key", true).commit()

    /** From home's search form, a pickup branch chosen and Search pressed: the listing, once its cars are in. */
    private fun openListing(host: NavHostFragment): CarListingFragment {
        featuresSheetSeen()
        searchFromHome(host)
        val listing = host.awaitScreen<CarListingFragment>()
        idleUntil { listing.viewModel.filteredCarsState.value is UiResult.Success }
        return listing
    }

    /** The listing's first available car ([groupId], else any) selected: its details, on the id its select button names. */
    private fun openDetails(host: NavHostFragment, groupId: Long? = null): Pair<CarDetailsFragment, String> {
        val listing = openListing(host)
        // The first car the branch has (available) whose select button the list shows, scrolled to if needed.
        val available = (listing.viewModel.filteredCarsState.value as UiResult.Success).data.let { it.promoted + it.nonPromotedCars }
            .filter { it.available && (groupId == null || it.carGroup?.id == groupId) }.map { "select_car_${it.carGroup?.id}" }
        val select = { nodes(listing.requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) in available } }
        idleUntil {
            select() != null || false.also {
                nodes(listing.requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                    ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 600f)
            }
        }
        val button = select()!!
        val groupId = button.config[SemanticsProperties.TestTag].removePrefix("select_car_")
        click(button)

        return host.awaitScreen<CarDetailsFragment>() to groupId
    }

    @Test
    fun aCarSelectedOnTheListingOpensItsDetailsWithItsPrice() {
        val (details, groupId) = openDetails(startHome())
        val car = details.viewModel.args.carGroupDetailed.carGroup!!
        assertEquals(groupId, car.id.toString())
        idleUntil { details.viewModel.bottomBarPriceState.value.let { !it.isLoading && !it.error && it.priceText.isNotEmpty() } }
        val price = details.viewModel.bottomBarPriceState.value.priceText
        idleUntil { texts(details.requireView()).containsAll(listOf(car.displayTitle(), price)) }
    }

    /** On the branch list that the search form's [field] opens: [city] opened, then its [branch] tapped. */
    private fun chooseBranch(host: NavHostFragment, field: View, city: String, branch: String) {
        tap(field)
        val list = host.awaitScreen<BranchesFragment>()
        click({ list.requireView() }, city)
        click({ list.requireView() }, branch)
    }

    private fun grids(view: View): List<GridView> = when (view) {
        is GridView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { grids(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A screen's date field, tapped by [open]: [day] tapped on the date picker and confirmed; the time picker it opens ([tag]). */
    private fun chooseDay(form: Fragment, open: () -> Unit, day: LocalDate, tag: String): LumiTimePicker {
        open()
        val picker = { form.childFragmentManager.findFragmentByTag("DATE_PICKER") as? MaterialDatePicker<*> }
        idleUntil { picker()?.dialog?.isShowing == true }
        val root = picker()!!.requireDialog().window!!.decorView
        val utc = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val cell = { grids(root).firstNotNullOfOrNull { g -> (0 until g.count).firstOrNull { g.getItemAtPosition(it) == utc }?.let { g to it } } }
        if (cell() == null) tap(root.findViewById<View>(com.google.android.material.R.id.month_navigation_next)!!)
        idleUntil { cell() != null }
        val (grid, position) = cell()!!
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.getItemIdAtPosition(position))
        tap(root.findViewById<View>(com.google.android.material.R.id.confirm_button)!!)
        idleUntil { (form.childFragmentManager.findFragmentByTag(tag) as? LumiTimePicker)?.binding != null }
        return form.childFragmentManager.findFragmentByTag(tag) as LumiTimePicker
    }

    /** On the time picker, the slot at [hour]:00 (Riyadh) scrolled to the selection line and confirmed. */
    private fun chooseTime(picker: LumiTimePicker, hour: Int) {
        val riyadh = Calendar.getInstance(TimeZone.getTimeZone("Asia/Riyadh"))
        val index = picker.adapter.items.indexOfFirst { item ->
            item is ListItem.TimeItem && riyadh.apply { time = item.time }.let { it[Calendar.HOUR_OF_DAY] == hour && it[Calendar.MINUTE] == 0 }
        }
        val list = picker.binding!!.timeOptionsRV
        list.scrollToPosition(index)
        shadowOf(Looper.getMainLooper()).idle()
        val snap = picker.snapHelper.calculateDistanceToFinalSnap(list.layoutManager!!, list.layoutManager!!.findViewByPosition(index)!!)!!
        list.scrollBy(snap[0], snap[1])
        idleUntil { picker.adapter.selectedIndex == index }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's click debounce
        tap(picker.binding!!.timePickerPositiveBtn)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSearchOfHerOwnBranchesDaysAndTimesReachesTheListingForThoseDaysWhereCallUsDials() {
        // Jobs 2 and 3, with drop-off charges and the listing's call-us on in the remote config the splash fetches.
        fetchedFeatureFlags("""{\"dropOff_charges\":true,\"call_us_car_listing\":true}""")
        featuresSheetSeen()
        val host = startHome()
        val form = host.awaitScreen<SearchFragment>()
        val fields = { form.binding!! } // the form's view is made again each time it shows
        chooseBranch(host, fields().promoInput, "Riyadh", "King Khalid Airport")
        idleUntil { fields().promoInput.text.toString() == "King Khalid Airport, Riyadh" }

        // A drop-off in another region: the charges sheet names the fee the backend charges for it.
        tap(fields().directFlightSwitch)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fields().clearButton.visibility) // the drop-off charges button, with the flag on
        chooseBranch(host, fields().searchInput, "Jeddah", "Tahlia")
        idleUntil { host.navController.currentDestination?.id == R.id.branchDropOffChargesSheet }
        val sheet = { host.childFragmentManager.fragments.filterIsInstance<BranchDropOffChargesBottomSheetFragment>().single().requireDialog().window!!.decorView }
        idleUntil { "Drop-off charge of 300 SAR" in texts(sheet()) }
        click(sheet, app.getString(R.string.drop_off_with_fee))
        idleUntil { fields().searchInput.text.toString() == "Tahlia, Jeddah" }

        // Pickup in three days at 2 pm, drop-off eight days later at 2 pm (not a Friday, when Tahlia is closed).
        val zone = ZoneId.of("Asia/Riyadh")
        val pickupDay = LocalDate.now(zone).plusDays(3)
        val dropOffDay = pickupDay.plusDays(8).let { if (it.dayOfWeek == DayOfWeek.FRIDAY) it.plusDays(1) else it }
        chooseTime(chooseDay(form, { tap(fields().departInput) }, pickupDay, "SELECT_PICKUP_TIME"), 14)
        chooseTime(chooseDay(form, { tap(fields().originInput) }, dropOffDay, "SELECT_DROP_OFF_TIME"), 14)
        assertEquals(listOf("02:00 PM", "02:00 PM"), listOf(fields().returnInput.text.toString(), fields().destinationInput.text.toString()))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the search button's click debounce
        tap(fields().searchButton)
        val listing = host.awaitScreen<CarListingFragment>()
        idleUntil { listing.viewModel.filteredCarsState.value is UiResult.Success }
        val criteria = listing.viewModel.searchCriteria.value!!
        assertEquals(listOf(pickupDay, dropOffDay).map { it.atTime(14, 0).atZone(zone).toInstant().toEpochMilli() },
            listOf(criteria.pickupDate.time, criteria.dropOffDate.time))
        assertEquals(listOf(101, 202), listOf(criteria.pickupBranch?.id, criteria.dropOffBranch?.id))
        val cars = (listing.viewModel.filteredCarsState.value as UiResult.Success).data.let { it.promoted + it.nonPromotedCars }
        assertEquals(setOf(ChronoUnit.DAYS.between(pickupDay, dropOffDay).toDouble()), cars.map { it.soldDays }.toSet())

        // A long rental: the list ends with call us (scrolled to), which dials the support number.
        val list = { nodes(listing.requireView()).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null } }
        idleUntil { list().config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f); app.getString(R.string.need_help) in texts(listing.requireView()) }
        click({ listing.requireView() }, app.getString(R.string.need_help))
        val dial = shadowOf(host.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_DIAL to "tel:15555550100", dial.action to dial.dataString)
    }

    @Test
    fun aDropOffTimeChosenBeforeAnyBranchIsOfferedOnTheDayChosen() {
        // Job 2's form before a branch is picked: a drop-off day five days on, then 2 pm on its time picker.
        featuresSheetSeen()
        val host = startHome()
        val form = host.awaitScreen<SearchFragment>()
        val zone = ZoneId.of("Asia/Riyadh")
        val dropOffDay = LocalDate.now(zone).plusDays(5)
        chooseTime(chooseDay(form, { tap(form.binding!!.originInput) }, dropOffDay, "SELECT_DROP_OFF_TIME"), 14)
        assertEquals(dropOffDay.atTime(14, 0).atZone(zone).toInstant().toEpochMilli(), form.viewModel.criteria.value.dropOffDate.time)
    }

    @Test
    fun nearMeOnThePickupBranchesListsTheCitiesNearestTheDevicesFixFirst() {
        // Job 2, device location allowed; the host's location service has a fix in Dammam.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 26.43; longitude = 50.10; time = System.currentTimeMillis()
        })
        val host = startHome()
        tap(host.awaitScreen<SearchFragment>().binding!!.promoInput)
        val branches = host.awaitScreen<BranchesFragment>()
        val cities = { ((branches.viewModel.nearbyBranchesState.value as? UiResult.Success)?.data as? List<*>).orEmpty().map { (it as ExpandableCityBranches).city.name.en } }
        idleUntil { cities().isNotEmpty() }
        assertEquals("Riyadh", cities().first())

        click({ branches.requireView() }, "Pick up from near to my location")
        idleUntil { cities().firstOrNull() == "Dammam" }
        assertEquals(listOf("Dammam", "Riyadh", "Makkah", "Jeddah"), cities())
    }

    @Test
    fun aTapWhereThePickupBranchFieldShowsOpensTheBranches() {
        // Job 2 by touch: the form's fields stand one below another, so the tap lands on the pickup field itself.
        val host = startHome()
        val field = host.awaitScreen<SearchFragment>().binding!!.promoInput
        val at = IntArray(2).also { field.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            field.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + field.width / 2f, at[1] + field.height / 2f, 0))
        }
        host.awaitScreen<BranchesFragment>()
    }

    @Test
    fun theMarketingConsentSheetAsksASignedInCustomerOnce() {
        // Job 2, with the consent sheet on in the remote config: a signed-in customer who has not answered is asked.
        fetchedFeatureFlags("""{\"marketing_permission\":true}""")
        val host = startHome { signIn() }
        idleUntil { host.navController.currentDestination?.id == R.id.marketingConsentSheet }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<MarketingContentConsentBottomSheetFragment>().single()
        click({ sheet.requireDialog().window!!.decorView }, app.getString(R.string.allow))
        idleUntil { host.navController.currentDestination?.id == R.id.homeFragment }

        // Answered: the search form, shown again after a listing, does not ask again.
        openListing(host)
        host.navController.popBackStack()
        host.awaitScreen<SearchFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
    }

    /** Waits for a node under [view] showing [text] that can be clicked, and clicks it. */
    private fun click(view: () -> View, text: String) {
        val target = { semanticsNodes(view()).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null
        } }
        idleUntil { target() != null }
        click(target()!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs the seeded customer in (once the splash has fetched the remote configs the API client reads). */
    internal fun signIn() {
        runBlocking { GlobalContext.get().get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") }
    }

    /** From home, signed in: an available car's ([groupId], else any) details -> driver info -> driver summary. */
    private fun openDriverSummary(host: NavHostFragment, groupId: Long? = null) {
        val (details, _) = openDetails(host, groupId)
        click({ details.requireView() }, app.getString(R.string.details_continue))

        // Driver info holds the customer's saved details; the driver summary follows (documents complete).
        val form = host.awaitScreen<DriverInfoFragment>().binding as DriverInfoBinding2
        idleUntil { form.licenseInput.text.isNotEmpty() }
        tap(form.continueButton)
        idleUntil { host.navController.currentDestination?.id == R.id.driverInfoSummaryFragment }
    }

    /** From home, signed in: an available car's details -> driver info -> driver summary -> payment selection. */
    internal fun openPaymentSelection(host: NavHostFragment): PaymentSelectionFragment {
        openDriverSummary(host)
        click({ host.childFragmentManager.primaryNavigationFragment!!.requireView() }, app.getString(R.string.continue_button_text))
        return host.awaitScreen<PaymentSelectionFragment>()
    }

    @Test
    fun aCarThatNeedsACreditCardOpensItsSheetFromTheDriverSummary() {
        // The backend's group 13 needs a credit card: the driver summary's Continue opens the graph's credit-card
        // popup, the sheet that asks for one, instead of going on to payment; its button goes on to payment.
        val host = startHome { signIn() }
        openDriverSummary(host, groupId = 13)
        click({ host.childFragmentManager.primaryNavigationFragment!!.requireView() }, app.getString(R.string.continue_button_text))
        idleUntil { host.navController.currentDestination?.id == R.id.creditCardRequiredPopup }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<CreditCardRequiredConfirmationBottomSheet>().single()
        idleUntil { texts(sheet.requireView()).containsAll(listOf(app.getString(R.string.credit_card_required_message), app.getString(R.string.add_a_new_card))) }
        click({ sheet.requireView() }, app.getString(R.string.add_a_new_card))
        host.awaitScreen<PaymentSelectionFragment>()
    }

    @Test
    fun aCarBookedFromHomeWithHerLoyaltyNumberAndPaidOnPickUpShowsItsConfirmationAndKmPolicy() {
        // Jobs 5 and 6, signed in, AlFursan offered by the fetched remote config; pay on pick-up books without a card.
        fetchedRemoteConfig(""""loyalty_providers_config": "[{\"provider\":\"ALFURSAN\",\"campaign\":false,\"highlight\":false,\"enabled\":true,\"multiplier\":1,\"banner\":false}]"""")
        val host = startHome { signIn() }
        val nav = host.navController
        val payment = openPaymentSelection(host)
        // Her AlFursan number, entered on the program's form, earns the booking's rewards.
        click({ payment.binding!!.loyaltyView }, app.getString(R.string.select))
        val program = { host.awaitScreen<RegisterLoyaltyProgramFragment>().requireView() }
        type(program, "123456789")
        click(program, app.getString(R.string.loyalty_start_earning))
        idleUntil { nav.currentDestination?.id == R.id.paymentSelectionFragment && payment.view != null }
        idleUntil { "123456789" in texts(payment.binding!!.loyaltyView) }
        click({ payment.binding!!.paymentMethodsView }, app.getString(R.string.pay_on_pick_up))
        tap(payment.binding!!.payButton)
        idleUntil { nav.currentDestination?.id == R.id.bookingConfirmationFragment }
        val reference = nav.currentBackStackEntry!!.arguments!!.getString("referenceNo")!!
        val confirmation = host.awaitScreen<BookingConfirmationFragment>().binding as BookingConfirmationBinding3
        idleUntil { confirmation.reservationNumberText.text.contains(reference) }
        assertTrue("123456789" in backend.booking(reference)!!["reward"].toString())

        // Its details: the summary's km row (the km a day included) opens the extra-km policy; back twice, the confirmation.
        val summary = openSummary(host, confirmation)
        idleUntil { "km a day" in summary.unlimitedKms.oldPriceView.text }
        tap(summary.unlimitedKms.root)
        host.awaitScreen<ExtraKmPolicyFragment>()
        repeat(2) { host.requireActivity().onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
        val again = host.awaitScreen<BookingConfirmationFragment>().binding as BookingConfirmationBinding3
        idleUntil { again.reservationNumberText.text.contains(reference) }
    }

    @Test
    fun withDeliveryOfferedHomesTabsCountThePickUpAndTheDeliveryBranches() {
        // Job 2 with car delivery switched on in the remote config: the search form's two tabs are pick-up and
        // delivery, each with the number of branches it has.
        fetchedFeatureFlags("""{\"car_delivery\":true}""")
        val host = startHome()
        val form = host.awaitScreen<SearchFragment>().binding!!
        val tabs = form.tabLayout
        val branches = runBlocking { (GlobalContext.get().get<BranchRepository>().searchBranches("", null) as Success).data.data }
        val delivery = branches.count { it.carDelivery }
        val locations = { n: Int -> app.resources.getQuantityString(R.plurals.branch_locations, n, n.toString()) }
        val shown = { (0 until tabs.tabCount).map { i -> tabs.getTabAt(i)!!.customView?.let { v ->
            v.findViewById<TextView>(R.id.titleTextView)!!.text.toString() to v.findViewById<TextView>(R.id.subTitleTextView)!!.text.toString() } } }
        idleUntil { shown() == listOf("Pick-up" to locations(branches.size - delivery), "Delivery" to locations(delivery)) }
        // Loaded: the tabs show and the branches' progress bar is gone.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(tabs.visibility, (form as SearchScreenBinding).progressBar.visibility))
    }

    /** The remote config service serves [flags] (its `feature_flags` JSON) to the splash's fetch. */
    internal fun fetchedFeatureFlags(flags: String) = fetchedRemoteConfig(""""feature_flags": "$flags"""")

    /** The remote config service serves [entries] (JSON members) to the splash's fetch. */
    private fun fetchedRemoteConfig(entries: String) {
        val config = File.createTempFile("remote_config", ".json").apply { deleteOnExit(); writeText("{$entries}") }
        System.setProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY, config.path)
    }

    /** Signed in, home's bookings tab -> the booking [referenceNo]: its confirmation screen. */
    private fun openBooking(host: NavHostFragment, referenceNo: String): BookingConfirmationBinding3 {
        click({ host.requireActivity().window.decorView }, "Bookings")
        click({ host.childFragmentManager.primaryNavigationFragment!!.requireView() }, referenceNo)
        val binding = host.awaitScreen<BookingConfirmationFragment>().binding as BookingConfirmationBinding3
        // The rows are shown before the booking loads; their clicks act on the loaded booking.
        idleUntil { binding.reservationNumberText.text.contains(referenceNo) }
        return binding
    }

    @Test
    fun aBookingExtendedFromItsCardToAPickedDayAndTimeShowsThatDropOffOnItsSummary() {
        // Job 7, with booking extension switched on in the remote config the splash fetches.
        fetchedFeatureFlags("""{\"booking_extension\":true}""")
        // Billing approves the saved card only by the test's own calls.
        CVVComponentApiFactory.approveTokenization(true)
        backend.cardPaymentsApproved = true
        val host = startHome { signIn() }
        val nav = host.navController
        val screen = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        click({ host.requireActivity().window.decorView }, "Bookings")
        // The ongoing rental's card: Extend booking opens the booking, as opened from the bookings.
        click(screen, app.getString(R.string.common_extend_booking))
        val confirmation = host.awaitScreen<BookingConfirmationFragment>().binding as BookingConfirmationBinding3
        assertEquals(BookingConfirmationSource.MyBookings, nav.currentBackStackEntry!!.arguments!!.get("navigationSource"))
        idleUntil { confirmation.reservationNumberText.text.contains("LUMI5002") && confirmation.includedRowThree.root.isShown }
        tap(confirmation.includedRowThree.root)

        // The new drop-off: the day after the current one, at 03:00 PM, picked on the date picker, then the time picker.
        val extend = host.awaitScreen<ExtendBookingFragment>()
        idleUntil { extend.viewModel.enableClicks.value && extend.viewModel.getBranch() != null }
        val day = extend.viewModel.order.value!!.getDropOffDate().toInstant().atZone(ZoneId.of("Asia/Riyadh")).toLocalDate().plusDays(1)
        chooseTime(chooseDay(extend, { click(screen, extend.viewModel.uiState.value.formattedDate) }, day, "SELECT_NEW_DROP_OFF_TIME"), 15)
        val picked = day.atTime(15, 0).atZone(ZoneId.of("Asia/Riyadh")).toInstant().toEpochMilli()
        assertEquals(picked, extend.viewModel.getSelectedDate().time)
        click(screen, app.getString(2132018452))

        // The summary's saved card, its CVV typed, pays; the booking's confirmation shows again.
        idleUntil { nav.currentDestination?.id == R.id.extensionSummaryFragment }
        val newTotal = (nav.currentBackStackEntry!!.arguments!!.get("extensionBreakdown") as ExtensionBreakdownResponse).newTotalAmount
        idleUntil { nodes(screen()).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // The pay-now section offers the customer's unexpired card (4242), not the expired one (5100).
        idleUntil { texts(screen()).any { "4242" in it } }
        assertTrue(texts(screen()).none { "5100" in it })
        nodes(screen()).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("123"))
        click(screen, app.getString(R.string.enter_card_cvv_to_pay))
        idleUntil { nav.currentDestination?.id == R.id.bookingConfirmationFragment }
        assertEquals(BookingConfirmationSource.Extension, nav.currentBackStackEntry!!.arguments!!.get("navigationSource"))
        // The booking's total is what was paid before plus the extension, counted once.
        val stored = runBlocking { (GlobalContext.get().get<BookingApi>().getBookingDetails("LUMI5002") as Success).data }
        assertEquals(newTotal, stored.bookingPrice!!.totalPrice!!.toDouble(), 0.001)

        // The booking's details open its summary, showing the picked drop-off; back returns to the booking.
        val extended = host.awaitScreen<BookingConfirmationFragment>().binding as BookingConfirmationBinding3
        idleUntil { extended.reservationNumberText.text.contains("LUMI5002") }
        val summary = openSummary(host, extended)
        idleUntil { summary.dropOffTimeText.text.toString() == "03:00 PM" }
        assertEquals(formatDayAndDate("Asia/Riyadh", java.util.Date(picked)), summary.dropOffDateText.text.toString())
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is BookingConfirmationFragment }
    }

    @Test
    fun bookNowOnANewCustomersEmptyBookingsTabOpensTheSearch() {
        // Job 7, signed in as a customer just signed up by her number's code: she has no bookings.
        val host = startHome {
            runBlocking {
                val users = GlobalContext.get().get<UserDataSource>()
                val token = (users.resendOtp(emptyMap(), 966, "555000222", null) as Success).data.token
                users.verifyOtp(false, backend.lastCodeSentTo("+966555000222")!!, token)
                assertTrue(users.changePassword("Passw0rd1", token) is Success)
            }
        }
        click({ host.requireActivity().window.decorView }, "Bookings")
        val bookings = host.awaitScreen<MyBookingFragment>()
        click({ bookings.requireView() }, app.getString(R.string.book_now))
        host.awaitScreen<SearchFragment>()
    }

    @Test
    fun anUpcomingBookingCancelledFromTheBookingsTabForAnotherReasonSendsHerComment() {
        // Job 6, signed in: the upcoming pay-at-branch booking's cancel row -> cancel -> "Other" with a comment -> cancelled.
        val host = startHome { signIn() }
        val nav = host.navController
        val confirmation = openBooking(host, "LUMI5001")
        idleUntil { confirmation.includedRowOne.root.isShown }
        tap(confirmation.includedRowOne.root)
        tap(host.awaitScreen<BookingCancellationFragment>().binding!!.cancelButton)
        val reasons = host.awaitScreen<BookingCancellationReasonFragment>().binding!!
        idleUntil { (reasons.reasonList.adapter?.itemCount ?: 0) > 0 }
        // The last reason's row ("Other"): picked, it shows the comment box.
        val last = reasons.reasonList.adapter!!.itemCount - 1
        reasons.reasonList.scrollToPosition(last)
        idleUntil { reasons.reasonList.findViewHolderForAdapterPosition(last) != null }
        val row = reasons.reasonList.findViewHolderForAdapterPosition(last)!!
        val other = DataBindingUtil.getBinding<ItemCancelReasonBinding>(row.itemView)!!
        assertEquals(app.getString(R.string.profile_other), other.reasonText.text.toString())
        tap(row.itemView)
        idleUntil { other.reasonLayout.visibility == View.VISIBLE }
        other.reasonInput.setText("My flight moved to next week")
        shadowOf(Looper.getMainLooper()).idle()
        tap(reasons.cancelButton)
        idleUntil { nav.currentDestination?.id == R.id.bookingCancellationConfirmationFragment }
        val cancelled = runBlocking { (GlobalContext.get().get<BookingApi>().getBookingDetails("LUMI5001") as Success).data }
        assertEquals(OrderStatus.CANCELLED, cancelled.status)
        assertEquals("My flight moved to next week", backend.booking("LUMI5001")!!["cancelReason"].asString)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the upload screen shows the photo (decoded), and the compressor reads it
    fun herLicencePhotographedAndHerPassportPickedFromTheGalleryAreUploadedFromTheBookingsTab() {
        // Job 6, signed in: the upcoming booking's documents. The phone's camera is its stand-in, set up as CameraX's device.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val earlier = ProcessCameraProvider.shutdown()
        idleUntil { earlier.isDone }
        ProcessCameraProvider.configureInstance(StandInCamera.config())
        val host = startHome { signIn() }
        val nav = host.navController
        val confirmation = openBooking(host, "LUMI5001")
        fun imageFrom(button: Int) {
            idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing }
            tap((ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<Button>(button)!!)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The licence row -> take a photo: the shutter's picture opens the upload screen, whose upload sends it.
        tap(confirmation.includedSectionOne.divider)
        imageFrom(R.id.image_source_camera)
        val camera = host.awaitScreen<CameraFragment>()
        idleUntil { camera.imageCapture?.camera != null }
        tap((camera.binding as CameraBinding).captureButton)
        val upload = host.awaitScreen<UploadDocumentFragment>()
        idleUntil { upload.viewModel.documentPath.value != null }
        tap((upload.binding as UploadDocumentBindingBase).galleryButton)
        idleUntil { nav.currentDestination?.id == R.id.bookingConfirmationFragment }
        val licence = (upload.viewModel.uploadResult.value as UiResult.Success).data.data.single()
        assertEquals(DocumentType.LICENSE, licence.type)
        assertArrayEquals(File(upload.viewModel.documentPath.value!!).readBytes(), URL(licence.url).readBytes())

        // The passport row -> the gallery: the system's picker answers with a photo, uploaded as her passport.
        val screen = host.awaitScreen<BookingConfirmationFragment>()
        tap((screen.binding as BookingConfirmationBinding3).includedSectionTwo.divider)
        imageFrom(R.id.image_source_gallery)
        val request = shadowOf(host.requireActivity()).nextStartedActivityForResult
        val photo = File(app.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        shadowOf(host.requireActivity()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idleUntil { screen.viewModel.passportUrl.value != null }
        assertArrayEquals(photo.readBytes(), URL(screen.viewModel.passportUrl.value).readBytes())
        val shutDown = ProcessCameraProvider.shutdown()
        idleUntil { shutDown.isDone }
    }

    @Test
    fun aNewCardDeclinedThenBackFromTheBanksPageThenApprovedBooksTheCar() {
        // Job 5, signed in: checkout -> payment selection -> new card -> pay. Billing declines unless the test approves.
        // Animations off, as on a test device: the card screen's security-verification pulse repeats forever.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val host = startHome { signIn() }
        val nav = host.navController
        val payment = openPaymentSelection(host)
        click({ payment.binding!!.paymentMethodsView }, app.getString(R.string.bookings_payment_popup_cc_number_text))
        val form = host.awaitScreen<PayByCardFragment>().binding as PayByCardFormBinding
        form.numberInputEditText.setText("4242424242424242")
        form.expiryInputEditText.setText("1230")
        form.cvvInputEditText.setText("123")
        form.holderNameInputEditText.setText("Omar Saleh")
        tap(form.payButton)

        // The shell's payment-failed dialog over the card form; back to payment closes it.
        idleUntil { host.childFragmentManager.fragments.any { it is PaymentFailedDialogFragment } }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<PaymentFailedDialogFragment>().single()
        idleUntil { app.getString(R.string.payment_faild_message) in texts(dialog.requireDialog().window!!.decorView) }
        click({ dialog.requireDialog().window!!.decorView }, app.getString(R.string.payment_failed_btn_back_to_payment))
        idleUntil { !dialog.isAdded }
        assertEquals(R.id.payByCardFragment, nav.currentDestination?.id)

        // Approved by the test's own call, the token is taken and the payment goes on to the bank's 3-D Secure page.
        CheckoutApiServiceFactory.approveTokenization(true)
        tap(form.payButton)
        idleUntil { nav.currentDestination?.id == R.id.checkoutRedirectionFragment }

        // The page's link back to the app: the card form checks the payment, which billing left unpaid.
        val bank = host.awaitScreen<WebRedirectionFragment>().binding!!.mWebView
        bank.webViewClient.shouldOverrideUrlLoading(bank, nav.currentBackStackEntry!!.arguments!!.getString("stopUrl"))
        // The form asks for the payment's status every two seconds, five times at most.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            host.childFragmentManager.fragments.any { it is PaymentFailedDialogFragment && it.dialog != null }
        }
        val result = host.childFragmentManager.fragments.filterIsInstance<PaymentFailedDialogFragment>().single()
        idleUntil { app.getString(R.string.something_not_wrong) in texts(result.requireDialog().window!!.decorView) }
        click({ result.requireDialog().window!!.decorView }, app.getString(R.string.payment_failed_btn_back_to_payment))
        idleUntil { !result.isAdded && nav.currentDestination?.id == R.id.payByCardFragment }

        // Billing approves the card by the test's own call: paid, the booking's confirmation shows.
        backend.cardPaymentsApproved = true
        val again = host.awaitScreen<PayByCardFragment>().binding as PayByCardFormBinding
        idleUntil { again.payButton.isEnabled }
        tap(again.payButton)
        idleUntil { nav.currentDestination?.id == R.id.bookingConfirmationFragment }
        val reference = nav.currentBackStackEntry!!.arguments!!.getString("referenceNo")!!
        val confirmation = host.awaitScreen<BookingConfirmationFragment>().binding as BookingConfirmationBinding3
        idleUntil { confirmation.reservationNumberText.text.contains(reference) }
        assertEquals(true, backend.booking(reference)!!["paid"].asBoolean)
    }

    @Test
    fun aPasswordSignInFromTheProfileTabShowsTheCustomerOnIt() {
        // Job 1 from the launcher, signed out: the profile tab's sign-in entry, a known number, its password
        // (a wrong one first: its alert, closed, and Sign in takes a tap again).
        val host = submitNumberFromProfile("501234567")
        val password = host.awaitScreen<LoginFragment>().binding as LoginFormBinding
        password.passwordInput.setText("Wrong#1234")
        tap(password.primaryButton)
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
        password.passwordInput.setText("Secret#123")
        tap(password.primaryButton)
        awaitSignedInOnProfile(host)
    }

    /** Signed in, the sign-in flow is left for the profile tab, which shows the backend's customer. */
    private fun awaitSignedInOnProfile(host: NavHostFragment) {
        idleUntil { host.navController.currentDestination?.id == R.id.profileFragment }
        val profile = host.awaitScreen<ProfileFragment>().binding as ProfileBinding2
        idleUntil { profile.userNameText.text.toString() == "Sara Alharbi" && profile.userInfoCard.isShown }
        assertTrue(host.navController.currentBackStack.value.none { it.destination.id == R.id.logged_in })
    }

    /** From the launcher, signed out: the profile tab's guest view (its name and birth date hidden), then its sign-in entry. */
    private fun openSignInFromProfile(): NavHostFragment {
        // The platform's startup provider: the session's preference listener waits for the process lifecycle it starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.solvofen.lumiapp.androidx-startup")
        val host = startHome()
        click({ host.requireActivity().window.decorView }, "Profile")
        val guest = host.awaitScreen<ProfileFragment>().binding as ProfileBinding2
        idleUntil { guest.loginButton.isShown && guest.loginButton.hasOnClickListeners() }
        assertFalse(guest.userNameText.isShown || guest.userDobText.isShown)
        tap(guest.loginButton)
        host.awaitScreen<RegisterLoginFragment>()
        return host
    }

    @Test
    fun anEmailSignInFromTheProfileTabShowsTheCustomerOnIt() {
        // Job 1 from the launcher, signed out: the sign-in screen's e-mail button, a known e-mail, its password.
        val host = openSignInFromProfile()
        tap((host.awaitScreen<RegisterLoginFragment>().binding as RegisterLoginBinding).primaryButton)
        val email = host.awaitScreen<EmailRegisterLoginFragment>().binding as LoginFragmentBinding
        email.passwordInput.setText("sara@mail.example")
        tap(email.primaryButton)
        val password = host.awaitScreen<LoginFragment>().binding as LoginFormBinding
        password.passwordInput.setText("Secret#123")
        tap(password.primaryButton)
        awaitSignedInOnProfile(host)
    }

    @Test
    fun aGoogleSignInFromTheProfileTabShowsTheCustomerOnIt() {
        // Job 1 from the launcher, signed out: the sign-in screen's Google button; Google's sign-in activity is the host's.
        val host = openSignInFromProfile()
        tap((host.awaitScreen<RegisterLoginFragment>().binding as RegisterLoginBinding).secondaryButton)
        shadowOf(Looper.getMainLooper()).idle()
        val activity = host.requireActivity()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, request.intent.component!!.className)
        // Google answers with her account: the e-mail and an ID token only where the app's options ask for them.
        val options = request.intent.getBundleExtra("config")!!.apply { classLoader = SignInConfiguration::class.java.classLoader }
            .getParcelable<SignInConfiguration>("config")!!.zba()
        val scopes = options.scopes.toSet()
        val account = GoogleSignInAccount.zaa("g-1", if (options.isIdTokenRequested) "id-token-for-${options.serverClientId}" else null,
            "sara@mail.example".takeIf { scopes.any { it.scopeUri == "email" } }, "Sara Alharbi", "Sara", "Alharbi", null,
            System.currentTimeMillis() / 1000 + 3600, "g-1", scopes)
        val answer = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer)
        awaitSignedInOnProfile(host)
    }

    /** From the launcher, signed out: the profile tab's sign-in entry, [number] typed and submitted; home's navigation host. */
    private fun submitNumberFromProfile(number: String): NavHostFragment {
        val host = openSignInFromProfile()
        val form = host.awaitScreen<RegisterLoginFragment>().binding as RegisterLoginBinding
        form.codeInput.setText(number.take(5))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(form.tertiaryButton.isEnabled) // Continue waits for the whole number
        form.codeInput.setText(number)
        shadowOf(Looper.getMainLooper()).idle()
        tap(form.tertiaryButton)
        return host
    }

    /**
     * On the code screen, the code the backend sent to [address] typed and confirmed; when [mistyped], first with a
     * wrong last digit, which the backend refuses: the screen says so and reopens that digit for the right one.
     */
    private fun confirmCode(host: NavHostFragment, address: String, mistyped: Boolean = false) {
        val verify = host.awaitScreen<LoginVerifyFragment>()
        idleUntil { verify.viewModel.otpResult.value is UiResult.Success }
        val code = backend.lastCodeSentTo(address)!!
        val digits = verify.binding as VerifyOtpBinding
        val typed = if (mistyped) code.dropLast(1) + (code.last() - '0' + 1) % 10 else code
        listOf(digits.otpDigit1, digits.otpDigit2, digits.otpDigit3, digits.otpDigit4, digits.otpDigit5, digits.otpDigit6)
            .forEachIndexed { i, digit -> digit.setText(typed[i].toString()) }
        shadowOf(Looper.getMainLooper()).idle()
        tap(digits.confirmButton)
        if (!mistyped) return
        idleUntil { digits.otpDigit6.isEnabled && "CS4006" in digits.resendText.text }
        digits.otpDigit6.setText(code.last().toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(digits.confirmButton.isEnabled)
        tap(digits.confirmButton)
    }

    @Test
    fun aForgottenPasswordResetByCodeFromTheProfileTabSignsIn() {
        // Job 1 from the launcher, signed out: a known number, its password step's "forgot", the code, a new password.
        val host = submitNumberFromProfile("501234567")
        tap((host.awaitScreen<LoginFragment>().binding as LoginFormBinding).secondaryButton)
        confirmCode(host, "+966501234567")
        // The code signs her in; the password screen sets the new one and closes.
        val password = host.awaitScreen<RegisterFragment>().binding as RegisterBinding
        assertEquals("501234567", GlobalContext.get().get<UserSessionPreferences>().getUser()!!.phone!!.number)
        password.inputField.setText("N3wSecret9")
        shadowOf(Looper.getMainLooper()).idle()
        tap(password.primaryButton)
        // The new password set, the sign-in flow is left: back on the profile tab, signed in.
        awaitSignedInOnProfile(host)
        val users = GlobalContext.get().get<UserDataSource>()
        assertTrue(runBlocking { users.signInWithPhoneOrEmail(966, "501234567", null, "N3wSecret9") } is Success)
        assertFalse(runBlocking { users.signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") } is Success)
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp") // the whole documents form on screen, so its fields take a tap
    fun aNewNumberSignedUpByCodeFromTheProfileTabSavesHerProfileAndDocuments() {
        // Job 1 from the launcher, signed out: a number the backend does not know, its code (mistyped, then retyped), a password.
        val host = submitNumberFromProfile("555000111")
        val nav = host.navController
        confirmCode(host, "+966555000111", mistyped = true)
        val password = host.awaitScreen<RegisterFragment>().binding as RegisterBinding
        assertFalse(password.primaryButton.isEnabled) // no password yet: Continue waits for a valid one
        password.inputField.setText("Passw0rd1")
        shadowOf(Looper.getMainLooper()).idle()
        tap(password.primaryButton)
        // Registered and signed in as the new customer: the profile step (driver info, as a registration) follows,
        // holding the number the code verified.
        val profile = host.awaitScreen<DriverInfoFragment>()
        assertEquals(true, nav.currentBackStackEntry!!.arguments!!.getBoolean("isRegistrationFlow"))
        assertEquals("555000111", GlobalContext.get().get<UserSessionPreferences>().getUser()!!.phone!!.number)
        val form = profile.binding as DriverInfoBinding2
        idleUntil { form.nameInput.text.toString() == "555000111" }
        form.licenseInput.setText("Lina")
        form.phoneInput.setText("Haddad")
        form.emailInput.setText("lina@mail.example")
        // The birth date from its picker (as it opens), then continue: the profile is saved and her documents follow.
        tap(form.dateOfBirthContainer)
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<HijrahGregorianDatePicker>().firstOrNull()?.view != null }
        tap(host.childFragmentManager.fragments.filterIsInstance<HijrahGregorianDatePicker>().single().requireView()
            .findViewById<View>(R.id.text_view_250)!!) // Save
        idleUntil { profile.viewModel.selectedDate.value != null }
        tap(form.continueButton)
        idleUntil { nav.currentDestination?.id == R.id.loginDocumentsInfoFragment }
        val saved = savedCustomer()
        val born = profile.viewModel.selectedDate.value!!.toHyphenFormat()
        assertEquals(listOf("Lina", "Haddad", "lina@mail.example", born), listOf(saved.firstName, saved.lastName, saved.email, saved.dob))

        // Her documents: the nationality from the country select, a passport, her address, the licence and its
        // expiry (from its picker, two years on). Continue saves them and closes the sign-in: the profile tab again.
        val documents = host.awaitScreen<DocumentsInfoFragment>()
        val screen = { documents.requireView() }
        idleUntil { texts(screen()).contains(app.getString(R.string.booking_nationality_hint)) }
        tap(screen(), app.getString(R.string.booking_nationality_hint), -1) // the field, not its label
        pickEgypt(host)
        idleUntil { nav.currentDestination?.id == R.id.loginDocumentsInfoFragment && documents.view != null && "Egypt" in texts(screen()) }
        click(screen, app.getString(R.string.passport_num))
        typeInto(screen, app.getString(R.string.select_passport_number), "A12345678")
        typeInto(screen, app.getString(R.string.booking_address), "Tahrir St 5, Cairo")
        typeInto(screen, app.getString(R.string.booking_licanse_number_input), "EG-7788990")
        tap(screen(), app.getString(R.string.booking_license_expiry_date), -1)
        fun picker() = host.childFragmentManager.fragments.filterIsInstance<HijrahGregorianDatePicker>().firstOrNull()
        idleUntil { picker()?.view != null }
        val years = picker()!!.requireView().findViewById<NumberPicker>(R.id.number_picker_1185)!!
        years.value += 2
        shadowOf(years).onValueChangeListener.onValueChange(years, years.value - 2, years.value)
        tap(picker()!!.requireView().findViewById<View>(R.id.text_view_250)!!) // Save
        idleUntil { picker() == null && documents.viewModel.tabUiState.value.licenseExpiry.isNotEmpty() }
        val expiry = documents.viewModel.tabUiState.value.licenseExpiry
        click(screen, app.getString(R.string.common_continue))
        idleUntil { nav.currentDestination?.id == R.id.profileFragment }
        assertTrue(nav.currentBackStack.value.none { it.destination.id == R.id.logged_in })
        val driver = runBlocking { (GlobalContext.get().get<UserDataSource>().fetchCurrentUser() as Success).data }
        assertEquals(20, driver.nationality?.code) // the backend holds the country the app sent by its id
        assertEquals("Tahrir St 5, Cairo", driver.address?.street)
        assertEquals(listOf("PASSPORT A12345678", "LICENSE EG-7788990 $expiry"),
            driver.documents!!.map { listOfNotNull(it.type.name, it.documentNo, it.expiry?.takeIf { e -> e.isNotEmpty() }).joinToString(" ") })
        assertTrue(runBlocking { GlobalContext.get().get<UserDataSource>().signInWithPhoneOrEmail(966, "555000111", null, "Passw0rd1") } is Success)
    }

    /** Types [text] into the text field under [view] that shows [placeholder] while empty. */
    private fun typeInto(view: () -> View, placeholder: String, text: String) {
        val field = { semanticsNodes(view()).firstOrNull { SemanticsActions.SetText in it.config && placeholder in it.texts() } }
        idleUntil { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signed in (the backend's customer) once the splash has fetched: the profile tab's screen, showing her. */
    private fun openSignedInProfile(): Pair<NavHostFragment, ProfileBinding2> {
        // The platform's startup provider: the session's preference listener waits for the process lifecycle it starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.solvofen.lumiapp.androidx-startup")
        val host = startHome { signIn() }
        click({ host.requireActivity().window.decorView }, "Profile")
        val profile = host.awaitScreen<ProfileFragment>().binding as ProfileBinding2
        idleUntil { profile.userNameText.text.toString() == "Sara Alharbi" }
        return host to profile
    }

    /** The signed-in customer as the backend holds her now. */
    internal fun savedCustomer() = runBlocking { (GlobalContext.get().get<UserDataSource>().refreshUser() as Success).data }

    @Test
    fun aBirthDatePickedOnTheProfileTabsUpdateScreenIsSaved() {
        // Job 1's update profile from the launcher: the profile card, the date of birth picker, save.
        val (host, profile) = openSignedInProfile()
        idleUntil { profile.userInfoCard.isShown && profile.userInfoCard.hasOnClickListeners() }
        tap(profile.userInfoCard)
        val screen = host.awaitScreen<UpdateProfileFragment>()
        val form = screen.binding as UpdateProfileBindingImpl
        idleUntil { !form.mThirdEditText.text.isNullOrEmpty() && form.mThirdEditText.hasOnClickListeners() }

        tap(form.mThirdEditText)
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<HijrahGregorianDatePicker>().firstOrNull()?.view != null }
        val picker = host.childFragmentManager.fragments.filterIsInstance<HijrahGregorianDatePicker>().single().requireView()
        val days = picker.findViewById<NumberPicker>(R.id.number_picker_351)!!
        val years = picker.findViewById<NumberPicker>(R.id.number_picker_1185)!!
        assertEquals(listOf(15, 1992), listOf(days.value, years.value))
        days.value = 20
        shadowOf(days).onValueChangeListener.onValueChange(days, 15, 20)
        years.value = 1990
        shadowOf(years).onValueChangeListener.onValueChange(years, 1992, 1990)
        tap(picker.findViewById<View>(R.id.text_view_250)!!) // Save
        idleUntil { screen.viewModel.selectedDateFlow.value?.year == 1990 && host.navController.currentDestination?.id == R.id.updateProfileFragment }

        assertTrue(form.secondaryButton.isEnabled)
        tap(form.secondaryButton)
        idleUntil { screen.viewModel.uiState.value is UiResult.Success }
        assertEquals("20-04-1990", savedCustomer().dob)
    }

    @Test
    fun anAccountDeletedFromTheProfileTabForAnotherReasonSendsHerText() {
        // Job 8 from the launcher: the profile card -> its delete account -> step 1 -> "Other" with her text -> the sheet's yes.
        val (host, profile) = openSignedInProfile()
        idleUntil { profile.userInfoCard.isShown && profile.userInfoCard.hasOnClickListeners() }
        tap(profile.userInfoCard)
        val form = host.awaitScreen<UpdateProfileFragment>().binding as UpdateProfileBindingImpl
        idleUntil { form.primaryButton.isShown && form.primaryButton.hasOnClickListeners() }
        tap(form.primaryButton)
        val screen = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        host.awaitScreen<DeleteAccountStep1Fragment>()
        click(screen, app.getString(R.string.delete_account))
        host.awaitScreen<DeleteAccountStep2Fragment>()
        click(screen, app.getString(R.string.account_deletion_reason_other))
        // "Other" opens its text field (its placeholder showing); the reason needs three letters or more.
        idleUntil { app.getString(R.string.delete_account_feedback_hint) in texts(screen()) }
        type(screen, "Moving abroad")
        click(screen, app.getString(R.string.continue_title))
        idleUntil { host.childFragmentManager.fragments.any { it is DeleteAccountConfirmationBottomSheet && it.dialog != null } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DeleteAccountConfirmationBottomSheet>().single()
        val sent = mutableListOf<Event>()
        val events = CoroutineScope(Dispatchers.Unconfined).launch { GlobalContext.get().get<AnalyticsFlows>().eventFlow.collect { sent += it } }
        click({ sheet.requireDialog().window!!.decorView }, app.getString(R.string.yes))

        // Signed out, on the sign-in screen; the backend no longer knows her, and her text is the reason sent.
        idleUntil { host.navController.currentDestination?.id == R.id.registerLoginFragment }
        assertEquals(null, GlobalContext.get().get<UserSessionPreferences>().getUser())
        assertFalse(runBlocking { (GlobalContext.get().get<UserDataSource>().fetchUser(email = "sara@mail.example") as Success).data.existingUser })
        events.cancel()
        assertEquals("Moving abroad", sent.single { it.name == "account_deletion_submitted" }.params!!["account_deletion_reason"])
    }

    @Test
    fun aSavedCardDeletedFromTheProfileTabsPaymentMethodsIsGone() {
        // Job 8 from the launcher: the payment methods row, a saved card, the delete sheet's yes.
        val (host, profile) = openSignedInProfile()
        idleUntil { profile.paymentItem.root.isShown && profile.paymentItem.root.hasOnClickListeners() }
        tap(profile.paymentItem.root)
        val screen = host.awaitScreen<ManagePaymentFragment>()
        click({ screen.requireView() }, app.getString(R.string.card_number, "4242"))

        idleUntil { host.childFragmentManager.fragments.any { it is DeleteCardConfirmationBottomSheet && it.dialog != null } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DeleteCardConfirmationBottomSheet>().single()
        click({ sheet.requireDialog().window!!.decorView }, app.getString(R.string.yes))
        idleUntil { screen.viewModel.cards.value.none { it.id == "card-1" } }
        assertEquals(listOf("card-2"), screen.viewModel.cards.value.map { it.id })
        assertEquals(listOf("card-2"), savedCustomer().cards!!.map { it.id })
    }

    @Test
    fun theProfileTabsPaymentMethodsSayWhenNoCardIsSaved() {
        // Job 8 from the launcher: with her two saved cards gone, the payment methods screen's empty state.
        val (host, profile) = openSignedInProfile()
        runBlocking { listOf("card-1", "card-2").forEach { GlobalContext.get().get<ManageCardRepository>().deleteCard(it) } }
        idleUntil { profile.paymentItem.root.isShown && profile.paymentItem.root.hasOnClickListeners() }
        tap(profile.paymentItem.root)
        val screen = host.awaitScreen<ManagePaymentFragment>()
        idleUntil { app.getString(R.string.no_saved_cards) in texts(screen.requireView()) }
    }

    /** Home's navigation host in the home activity now (the language row recreates that activity). */
    private fun currentHome() = (opened.last().get() as HomeActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

    @Test
    fun theProfileTabsLanguageRowShowsTheAppInArabicRightToLeftAndBackInEnglish() {
        // Job 8's language row: the translation SDK takes the other language and home is recreated in it.
        startHome()
        click({ currentHome().requireActivity().window.decorView }, "Profile")
        val expected = listOf(
            Triple("الملف الشخصي", listOf("عن التطبيق", "تسجيل الدخول"), View.LAYOUT_DIRECTION_RTL),
            Triple("Profile", listOf("About", "Sign in"), View.LAYOUT_DIRECTION_LTR),
        )
        // The language text names the language a tap switches to.
        idleUntil { (currentHome().awaitScreen<ProfileFragment>().binding as ProfileBinding2).languageText.text.toString() == app.getString(R.string.lang_ar) }
        for ((tab, rows, direction) in expected) {
            val before = opened.last().get()
            tap((currentHome().awaitScreen<ProfileFragment>().binding as ProfileBinding2).languageText)
            idleUntil { opened.last().get() !== before }
            val profile = currentHome().awaitScreen<ProfileFragment>()
            val binding = profile.binding as ProfileBinding2
            idleUntil { tab in texts(profile.requireActivity().window.decorView) }
            assertEquals(rows, listOf(binding.aboutItem.titleView.text.toString(), binding.loginButton.text.toString()))
            assertEquals(direction, profile.requireView().layoutDirection)
        }
    }

    @Test
    fun aPartnersCodeCopiedFromTheOffersTabLandsOnTheClipboard() {
        // Job 9 from the launcher, corporate partners on in the fetched remote config: offers, partners, a partner's code copied.
        fetchedFeatureFlags("""{\"corporate_partners\":true,\"corporate_partners_verification\":true}""")
        val host = startHome()
        val window = { host.requireActivity().window.decorView }
        click(window, "More")
        host.awaitScreen<OffersFragment>()
        idleUntil { texts(window()).contains(app.getString(R.string.promo_code, "WELCOME10")) }
        click(window, app.getString(R.string.partner))
        idleUntil { host.navController.currentDestination?.id == R.id.partnersFragment }
        click(window, "Acme Corp")
        idleUntil { host.childFragmentManager.fragments.any { it is ApplyPartnerPromoBottomSheetFragment && it.dialog != null } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ApplyPartnerPromoBottomSheetFragment>().single()
        click({ sheet.requireDialog().window!!.decorView }, app.getString(R.string.copy_promo_code))

        idleUntil { host.navController.currentDestination?.id == R.id.offersFragment }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        idleUntil { clipboard.primaryClip?.getItemAt(0)?.text == "ACME20" }
    }

    /** Types [text] into the first text field under [view]. */
    private fun type(view: () -> View, text: String) {
        val field = { nodes(view()).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        idleUntil { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPartnersCodeTypedOnTheDetailsAppliesOnceHerWorkEmailIsVerified() {
        // Jobs 4 and 9 from the launcher, signed in: a car's details -> promo codes -> a refused code, then a partner's code ->
        // work e-mail -> its code.
        fetchedFeatureFlags("""{\"corporate_partners\":true,\"corporate_partners_verification\":true}""")
        val host = startHome { signIn() }
        val nav = host.navController
        val (details, _) = openDetails(host)
        idleUntil { details.viewModel.bottomBarPriceState.value.let { !it.isLoading && !it.error && it.priceText.isNotEmpty() } }
        val before = details.viewModel.bottomBarPriceState.value.priceText
        click({ details.requireView() }, details.viewModel.appliedDiscount.value.title)
        val codes = host.awaitScreen<PromoCodesListingFragment>().binding as PromoCodesListingBindingImpl
        // A code the backend refuses (valid=false) is shown on the code's field.
        codes.promoCodeInput.setText("NOSUCH")
        idleUntil { codes.mApplyButton.isShown && codes.mApplyButton.hasOnClickListeners() }
        tap(codes.mApplyButton)
        idleUntil { codes.mPromoCodeLayout.error?.toString() == app.getString(R.string.request_error_invalid_promo) }

        codes.promoCodeInput.setText("GLOBEX15")
        idleUntil { codes.mApplyButton.isShown && codes.mApplyButton.hasOnClickListeners() }
        tap(codes.mApplyButton)

        // A partner's code: the work e-mail at the partner first, then the code sent to it.
        idleUntil { nav.currentDestination?.id == R.id.companyPartnerFragment }
        val screen = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        type(screen, "sara@globex.example")
        click(screen, app.getString(R.string.partners_send_code_button))
        // Verify acts only once the screen holds the sent code's token.
        val verify = host.awaitScreen<VerifyWorkEmailFragment>()
        idleUntil { verify.viewModel.token.value.dataOrNull() != null }
        type(screen, backend.lastCodeSentTo("sara@globex.example")!!)
        click(screen, app.getString(R.string.back))
        idleUntil { nav.currentDestination?.id == R.id.applyPromoFragment }
        click(screen, app.getString(R.string.apply))

        // Back on the details, priced with the partner's code (the backend prices it only for a verified e-mail).
        idleUntil { nav.currentDestination?.id == R.id.carDetailsFragment && details.viewModel.selectedPromoState.value == "GLOBEX15" }
        idleUntil { details.viewModel.bottomBarPriceState.value.let { !it.isLoading && !it.error && it.priceText != before } }
    }

    @Test
    fun enableNowOnTheFirstHomesPushDialogAsksForThePermission() {
        // Job 10 from the launcher, notifications not yet allowed: home's first start asks.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val host = startHome()
        assertEquals(R.id.requestPushDialog, host.navController.currentDestination!!.id)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<RequestPushDialog>().single()
        click({ dialog.requireDialog().window!!.decorView }, "Enable now")

        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(host.requireActivity()).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(dialog.isAdded)
        // Shown once at onboarding: the next start does not ask again.
        assertEquals(RequestPushStatus.SHOWN_ONBOARD.ordinal, GlobalContext.get().get<AppPreferences>().getCurrencyIndex())
    }

    @Test
    fun turningThePhoneWhileThePushDialogShowsKeepsHomeStarting() {
        // Job 10: each turn tears the shown dialog down and shows it again; home still starts after "Not now".
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        startHome()
        repeat(2) { opened.last().recreate(); shadowOf(Looper.getMainLooper()).idle() }
        val dialog = currentHome().childFragmentManager.fragments.filterIsInstance<RequestPushDialog>().single()
        click({ dialog.requireDialog().window!!.decorView }, "Not now")
        startHome()
    }

    @Test
    fun anUpdateDownloadedFromTheSplashOffersToRestartOnHomeOnceThoughHomeIsTurned() {
        // Job 10, in-app update: Play's update service is its testing fake, in the app's own Koin.
        val updates = FakeAppUpdateManager(app).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) }
        loadKoinModules(module { single<AppUpdateManager> { updates } })
        startHome {
            idleUntil { updates.isConfirmationDialogVisible }
            updates.userAcceptsUpdate()
            updates.downloadStarts()
        }
        opened.last().recreate()
        updates.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single { it.isShowing }
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(updates.isInstallSplashScreenVisible)
    }

    @Test
    fun signedInTheListingsResultsEventReachesEveryTrackerAndTheLogoutClearsTheUserId() {
        // Job 10, trackers: the app's four trackers take what AnalyticsFlows carries; the engagement SDK queues it in
        // its store, AppsFlyer (started with the fetched configs' key) and Clarity keep it.
        assertEquals(listOf(FirebaseTracker::class, MoEngageTracker::class, AppsFlyerTracker::class, ClarityTracker::class),
            GlobalContext.get().get<List<*>>().map { it!!::class })
        val sdk = SdkInstanceRegistry.defaultInstance!!
        val store = SdkInstanceHelper.getCoreRepository(app, sdk)
        store.takePendingEvents()
        val appsFlyer = AppsFlyerLib.getInstance().apply { loggedEvents.clear() }
        Clarity.customEvents.clear()
        fetchedRemoteConfig(""""config_keys": "{\"prod\":{\"checkoutKey\":\"\",\"checkoutEnvironment\":\"SANDBOX\",\"googleSignInClientId\":\"local-client.apps.googleusercontent.com\",\"recaptchaKey\":\"\",\"lokaliseProjectId\":\"\",\"lokaliseSdkToken\":\"\",\"moEngageAppId\":\"\",\"appsFlyerId\":\"af-key\",\"huaweiAppId\":\"\"}}"""")
        val host = submitNumberFromProfile("501234567")
        (host.awaitScreen<LoginFragment>().binding as LoginFormBinding).apply { passwordInput.setText("Secret#123"); tap(primaryButton) }
        awaitSignedInOnProfile(host)
        click({ host.requireActivity().window.decorView }, "Home")
        val listing = openListing(host)
        // Every car the search answered: each listed car holds its model years (itself among them).
        val total = (listing.viewModel.filteredCarsState.value as UiResult.Success).data.let { it.promoted + it.nonPromotedCars }
            .sumOf { it.differentYearModels.orEmpty().size }
        idleUntil {
            sdk.taskHandler.submit(Runnable { }).get()
            store.pendingEvents().any { it.jsonObject["e"]!!.jsonPrimitive.content == "search_results" } &&
                appsFlyer.loggedEvents.any { it.name == "search_results" } && "search_results" in Clarity.customEvents
        }
        val event = store.pendingEvents().last { it.jsonObject["e"]!!.jsonPrimitive.content == "search_results" }.jsonObject
        assertEquals(total.toString(), event["a"]!!.jsonObject["availability"]!!.jsonPrimitive.content)
        assertEquals(total, appsFlyer.loggedEvents.last { it.name == "search_results" }.values!!["availability"])
        assertEquals(listOf("af-key", "d-1001", "d-1001"), listOf(appsFlyer.devKey, appsFlyer.customerUserId, Clarity.customUserId))

        click({ host.requireActivity().window.decorView }, "Profile")
        tap((host.awaitScreen<ProfileFragment>().binding as ProfileBinding2).logoutText)
        idleUntil { appsFlyer.customerUserId == null && Clarity.customUserId == null }
    }
}
