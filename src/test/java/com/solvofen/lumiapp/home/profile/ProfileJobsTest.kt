/*
 * Drives UpdateProfileViewModel through the real UserRepositoryImpl and the backend fixture, after
 * signing in a customer. The test collects the view model's effects in the view model's own scope,
 * fills the title, name and date flows, calls updateProfile, and idles the main looper. It then
 * checks exactly which effects were emitted. It also reads the user straight from the remote data
 * source to see whether the server's stored first name changed.
 */
package com.solvofen.lumiapp.home.profile

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.models.Title
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import com.solvofen.lumiapp.domain.model.SelectedDate
import com.solvofen.lumiapp.domain.usecase.HijrahDateFormatUseCase
import com.solvofen.lumiapp.domain.usecase.SelectedDateFormatUseCase
import com.solvofen.lumiapp.domain.usecase.LanguageUseCase2
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.preferences.AppPreferencesImpl
import com.solvofen.lumiapp.login.UpdateProfileViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: the profile update's name rule, through the view model and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val fx = BackendFixture()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val remote = UserRemoteDataSource(fx.api)
    /**
     * The repository wraps the same remote data source and the fixture's session, so signInSara
     * and the view model act on one signed-in state.
     */
    private val users = UserRepositoryImpl(fx.dispatchers, remote, fx.session)

    @After
    fun tearDown() = fx.close()

    /**
     * Runs the work already queued on the main looper. Where a result comes back from another
     * thread, idleUntil is used instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The cast to Success makes a refused sign-in throw a ClassCastException, which fails the test
     * at its setup step.
     */
    private fun signInSara() = runBlocking {
        users.signInWithPhoneOrEmail(null, null, "sara@mail.example", "Secret#123") as Success
    }

    private fun updateProfileViewModel(): UpdateProfileViewModel {
        // Builds the view model's collaborators by hand; a SharedPreferences file named "t" backs
        // the localization manager that the date-format use case reads through LanguageUseCase2.
        val localization = LocalizationManager(app, AppPreferencesImpl(Gson(), app.getSharedPreferences("t", 0)))
        return UpdateProfileViewModel(
            app, users, SelectedDateFormatUseCase(LanguageUseCase2(localization)),
            HijrahDateFormatUseCase(fx.remoteConfigs), AnalyticsFlows(), fx.remoteConfigs
        )
    }

    @Test
    fun aFirstNameTheFormOrTheServerRefusesShowsOnlyTheRefusal() {
        signInSara()
        val viewModel = updateProfileViewModel()
        val effects = mutableListOf<UiResult2>()
        // The collector starts before updateProfile, so no effect emitted during the call is lost.
        // It runs in viewModelScope and so ends with the view model.
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        viewModel.titleFlow.value = Title.MS
        viewModel.firstNameFlow.value = "L"
        viewModel.lastNameFlow.value = "Haddad"
        viewModel.selectedDateFlow.value = SelectedDate(14, 3, 1990, false)

        viewModel.updateProfile()
        idle()

        // Comparing whole lists proves the refusal was the only effect emitted.
        assertEquals(listOf(UiResult2.Message("The first name may hold letters only")), effects)
        // Reads the server's copy of the user: a first name still equal to "Sara" shows that the
        // refused update never reached the backend.
        assertEquals("Sara", runBlocking { (remote.getCurrentUser() as Success).data.firstName })

        // A blank name passes the form's rules but the server refuses it: only its error is shown.
        effects.clear()
        viewModel.firstNameFlow.value = "  "
        viewModel.updateProfile()
        // The server's refusal arrives from another thread. The test waits for uiState to become
        // Failure, and the idle after it delivers any effect still queued on the main looper.
        idleUntil { viewModel.uiState.value is UiResult.Failure }
        idle()
        // Only the effect classes are compared, so the exact wording of the server's error does
        // not matter.
        assertEquals(listOf(UiResult2.Error::class), effects.map { it::class })
    }
}
