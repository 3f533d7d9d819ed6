package com.solvofen.lumiapp.home.booking

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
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

    private fun texts(view: View) = semanticsNodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }
}
