package com.solvofen.lumiapp.home.extension

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import com.garvatro.frames.cvvinputfield.CVVComponentApiFactory
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.booking.BookingRemoteDataSource
import com.solvofen.lumiapp.data.booking.BookingRepositoryImpl
import com.solvofen.lumiapp.data.extension.ExtensionSummaryRepositoryImpl
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownRequest
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import com.solvofen.lumiapp.home.extension.dateselection.ActionExtendBookingFragmentToExtensionSummaryFragment
import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.solvofen.lumiapp.startThemedActivity
import com.solvofen.lumiapp.idleUntil

/**
 * Job 7: the extension summary screen, reached from the date screen's action on the app's graph with
 * its view model from the app's Koin, pays through its pay-now section with the customer's saved
 * card. Billing declines the card's CVV until the test approves it; then the extension is
 * confirmed and the screen goes on to the booking confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class ExtensionSummaryScreenTest {
    private val fx = BackendFixture()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Destinations of the app's graph, entered without building their screens. */
    @Navigator.Name("fragment")
    private class Fragments : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Navigator.Name("dialog")
    private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    @After
    fun tearDown() {
        CVVComponentApiFactory.approveTokenization(false)
        fx.close()
    }


    @Test
    fun theSavedCardPaysForTheExtensionOnceBillingApproves() {
        val koin = GlobalContext.get()
        val (order, breakdown) = runBlocking {
            // the splash fetches the remote config; the home screen sets the captcha up
            (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations()
            koin.get<CaptchaManager>().initProvider()
            koin.get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
            UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
                .signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
            val order = (BookingRepositoryImpl(fx.dispatchers, BookingRemoteDataSource(fx.api)).getBookingDetails("LUMI5002") as Success).data
            val newDropOff = (order.getDropOffDate().time + 24 * 3600 * 1000L) / 1000
            order to (ExtensionSummaryRepositoryImpl(fx.dispatchers, fx.api)
                .fetchExtensionBreakdown(ExtensionBreakdownRequest(order.agreementDetails!!.agreementNo!!, newDropOff.toString())) as Success).data
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = startThemedActivity()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val nav = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(Fragments())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(R.xml.mobile_navigation)
            navigate(R.id.extendBookingFragment)
            navigate(ActionExtendBookingFragmentToExtensionSummaryFragment(order, breakdown, null, order.getDropOffDate().time + 24 * 3600 * 1000L))
        }
        Navigation.setViewNavController(container, nav)
        val fragment = ExtensionSummaryFragment().apply { arguments = nav.currentBackStackEntry!!.arguments }
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()

        // the pay-now section lists the customer's card (the expired one left out), chosen already
        idleUntil { runCatching { compose.onNode(hasText("4242", substring = true)).assertExists() }.isSuccess }
        compose.onNode(hasText("5100", substring = true)).assertDoesNotExist()
        compose.onNode(hasSetTextAction()).performTextInput("123")
        val pay = app.getString(R.string.enter_card_cvv_to_pay)
        compose.onNodeWithText(pay).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(R.id.extensionSummaryFragment, nav.currentDestination?.id)
        ShadowDialog.getLatestDialog().dismiss()

        CVVComponentApiFactory.approveTokenization(true)
        fx.backend.cardPaymentsApproved = true
        compose.onNodeWithText(pay).performClick()
        idleUntil { nav.currentDestination?.id == R.id.bookingConfirmationFragment }
        assertEquals("LUMI5002", nav.currentBackStackEntry!!.arguments!!.getString("referenceNo"))
    }
}
