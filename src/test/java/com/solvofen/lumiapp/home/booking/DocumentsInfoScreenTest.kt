package com.solvofen.lumiapp.home.booking

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.solvofen.lumiapp.common.ui.component.hijrah.HijrahGregorianDatePicker
import com.solvofen.lumiapp.openAppGraph
import com.solvofen.lumiapp.startBackendWithConfigs
import org.robolectric.annotation.Config
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.data.Localized
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.semanticsNodes
import com.solvofen.lumiapp.pickEgypt
import com.solvofen.lumiapp.tap
import com.solvofen.lumiapp.texts
import com.solvofen.lumiapp.home.booking.ui.DocumentTypeTabUi
import com.solvofen.lumiapp.home.booking.ui.DocumentsInfoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: the documents info screen, hosted by its fragment with the app's own view model (Koin). */
@RunWith(RobolectricTestRunner::class)
class DocumentsInfoScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aGccDriverIsOfferedIqamaAndPassportAndAShortLicenceNumberIsFlagged() {
        // What the splash does at every start: the remote configuration (defaults, then the fetch) is loaded.
        val remoteConfigs = GlobalContext.get().get<RemoteConfig>() as FirebaseRemoteConfigs
        val fetch = CoroutineScope(Dispatchers.Main).launch { remoteConfigs.fetchConfigurations() }
        idleUntil { fetch.isCompleted }
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, FragmentActivity::class.java))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val uae = Country(code = 971, id = 5, name = Localized("الإمارات", "United Arab Emirates"), position = 2)
        val fragment = DocumentsInfoFragment().apply { arguments = bundleOf("driver" to Driver(countryCode = 971, nationality = uae)) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(fragment.requireView())
        assertTrue(shown.contains(app.getString(R.string.iqama_hint)))
        assertTrue(shown.contains(app.getString(DocumentTypeTabUi.Passport.title)))
        assertEquals(DocumentTypeTabUi.Iqama, fragment.viewModel.tabUiState.value.selectedDocumentTab)

        fragment.viewModel.updateLicenseNumber("12")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.viewModel.tabUiState.value.licenseNumberError)
        fragment.viewModel.updateLicenseNumber("1234567")
        assertFalse(fragment.viewModel.tabUiState.value.licenseNumberError)
        controller.pause().stop().destroy()
        // The window's recomposer is cancelled at destroy, but it leaves Recomposer.runningRecomposers
        // (a process-wide list) only once its loop has run on the main looper: idle it, or the next
        // Compose test in this JVM waits on a recomposer that never settles.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp") // the whole form on screen, so the licence expiry field takes a tap
    fun anExpiryPickedOnTheDatePickerShowsOnTheForm() {
        val remoteConfigs = GlobalContext.get().get<RemoteConfig>() as FirebaseRemoteConfigs
        val fetch = CoroutineScope(Dispatchers.Main).launch { remoteConfigs.fetchConfigurations() }
        idleUntil { fetch.isCompleted }
        val (nav, host, screen) = openDocumentsInGraph()
        val expiryLabel = app.getString(R.string.booking_license_expiry_date)
        idleUntil { texts(screen.requireView()).contains(expiryLabel) }

        // the identity document's expiry and the licence's share the label: the first field is the document's, the last the licence's
        fun pick(field: Int): String {
            tap(screen.requireView(), expiryLabel, field)
            fun picker() = host.childFragmentManager.fragments.filterIsInstance<HijrahGregorianDatePicker>().firstOrNull()
            idleUntil { picker()?.view != null && nav.currentDestination?.id == R.id.spinnerDatePicker }
            val wheels = picker()!!.requireView()
            val day = wheels.findViewById<NumberPicker>(R.id.number_picker_351)!!.value
            val month = wheels.findViewById<NumberPicker>(R.id.number_picker_690)!!.value
            val year = wheels.findViewById<NumberPicker>(R.id.number_picker_1185)!!.value
            tap(wheels.findViewById<View>(R.id.text_view_250)!!) // Save
            idleUntil { picker() == null && nav.currentDestination?.id == R.id.documentsInfoFragment }
            return "%02d/%02d/%04d".format(day, month, year)
        }

        // a licence expiry picked (Gregorian) is the one the form shows, with no expiry error
        val licenceExpiry = pick(field = -1)
        idleUntil { texts(screen.requireView()).contains(licenceExpiry) }
        assertEquals(licenceExpiry, screen.viewModel.tabUiState.value.licenseExpiry)
        assertFalse(screen.viewModel.tabUiState.value.licenseExpiryError)
        // the selected document's (Iqama) expiry goes to that document
        val idExpiry = pick(field = 0)
        idleUntil { screen.viewModel.tabUiState.value.iqamaState.expiry == idExpiry }
        assertFalse(screen.viewModel.tabUiState.value.iqamaState.expiryError)
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun aCountryPickedOnTheCountrySelectShowsOnTheForm() {
        val backend = startBackendWithConfigs()
        try {
            val (nav, host, screen) = openDocumentsInGraph()
            idleUntil { texts(screen.requireView()).contains("United Arab Emirates") }

            tap(screen.requireView(), "United Arab Emirates", 0)
            pickEgypt(host)

            idleUntil { nav.currentDestination?.id == R.id.documentsInfoFragment && screen.view != null && texts(screen.requireView()).contains("Egypt") }
            assertEquals(20, screen.viewModel.tabUiState.value.nationality?.code)

            // the licence's country pick goes to the licence, not the nationality
            screen.viewModel.selectDocumentTab(DocumentTypeTabUi.Passport)
            idleUntil { semanticsNodes(screen.requireView()).any { "Saudi Arabia" in it.texts() && SemanticsProperties.Disabled !in it.config } }
            tap(screen.requireView(), "Saudi Arabia", -1)
            pickEgypt(host)
            idleUntil { nav.currentDestination?.id == R.id.documentsInfoFragment && screen.view != null && !texts(screen.requireView()).contains("Saudi Arabia") }
            assertEquals(20, screen.viewModel.tabUiState.value.licenseNationality?.code)
            assertEquals(DocumentTypeTabUi.Passport, screen.viewModel.tabUiState.value.selectedDocumentTab)
        } finally {
            backend.stop()
        }
    }

    /** The documents screen opened in the app's graph for a UAE driver: the graph, its host and the screen, once made. */
    private fun openDocumentsInGraph(): Triple<NavController, NavHostFragment, DocumentsInfoFragment> {
        val uae = Country(code = 971, id = 5, name = Localized("الإمارات", "United Arab Emirates"), position = 2)
        val (activity, nav) = openAppGraph(R.id.documentsInfoFragment, bundleOf("driver" to Driver(countryCode = 971, nationality = uae)))
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return Triple(nav, host, host.childFragmentManager.primaryNavigationFragment as DocumentsInfoFragment)
    }

    private fun texts(view: View) = semanticsNodes(view).flatMap { it.texts() }
}
