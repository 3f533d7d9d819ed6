/*
 * Tests VerifyWorkEmailViewModel against the backend fixture. Each test builds a view model that
 * holds the e-mail in its saved state and calls generateOtp or verifyOtp. It then polls the view
 * model's flows while draining the main looper until a settled value appears. The fixture's
 * backend records the last code sent to each address, so a test can check whether a code went out
 * and can type a wrong code or the right one. The fixture is closed after every test.
 */
package com.solvofen.lumiapp.home.partners.verify

import androidx.lifecycle.SavedStateHandle
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.partners.VerifyWorkEmailRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Partners job: the work e-mail screen asks the backend for a code sent to that e-mail. */
@RunWith(RobolectricTestRunner::class)
class WorkEmailOtpTest {
    private val fx = BackendFixture()

    @After
    fun tearDown() = fx.close()

    /**
     * The e-mail reaches the view model only through the "workEmail" saved-state key, beside
     * Promo.instance under "promo". Each test builds its own view model, so no flow state carries
     * over between tests.
     */
    private fun viewModel(email: String) = VerifyWorkEmailViewModel(
        RuntimeEnvironment.getApplication(), AnalyticsFlows(), VerifyWorkEmailRepositoryImpl(fx.dispatchers, fx.api),
        SavedStateHandle(mapOf("promo" to Promo.instance, "workEmail" to email))
    )

    /**
     * Polls for up to 10 seconds. Each round first runs the work queued on the main looper, since
     * results are posted back there, and then reads. It returns the first value that is neither
     * Empty nor Loading. On timeout it returns whatever one last read gives, so the assertion that
     * follows fails instead of hanging.
     */
    private fun <T> awaitResult(read: () -> UiResult<T>): UiResult<T> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val value = read()
            if (value != UiResult.Empty && value != UiResult.Loading) return value
            Thread.sleep(10)
        }
        return read()
    }

    @Test
    fun aWorkEmailOfAListedDomainGetsItsCode() {
        val vm = viewModel("sara@globex.example")
        vm.generateOtp()
        val token = awaitResult { vm.token.value }
        assertTrue(token is UiResult.Success)
        assertNotNull((token as UiResult.Success).data?.token)
        assertNotNull(fx.backend.lastCodeSentTo("sara@globex.example"))
    }

    @Test
    fun anEmailOfNoPartnerDomainGetsNoCode() {
        val vm = viewModel("sara@gmail.example")
        vm.generateOtp()
        assertTrue(awaitResult { vm.token.value } is UiResult.Failure)
        assertEquals(null, fx.backend.lastCodeSentTo("sara@gmail.example"))
    }

    @Test
    fun aWrongCodeIsShownAsAnErrorAndTheSentCodeIsNot() {
        val vm = viewModel("sara@globex.example")
        vm.generateOtp()
        val token = (awaitResult { vm.token.value } as UiResult.Success).data!!
        // Picks a code that surely differs from the sent one: "000000", or "111111" when "000000"
        // is the code that was sent.
        vm.otpInputState.value = "000000".takeIf { it != fx.backend.lastCodeSentTo("sara@globex.example") } ?: "111111"
        vm.verifyOtp(token)
        // Turns the Boolean into a UiResult so awaitResult can wait on it: the lambda returns
        // Success once isVerifying reads true and Empty until then.
        awaitResult { if (vm.isVerifying.value) UiResult.Success(true) else UiResult.Empty }
        assertTrue(vm.isVerifying.value)

        vm.otpInputState.value = fx.backend.lastCodeSentTo("sara@globex.example")!!
        vm.verifyOtp(token)
        // The same adapter reversed: it waits until isVerifying reads false after the sent code is
        // submitted.
        awaitResult { if (!vm.isVerifying.value) UiResult.Success(false) else UiResult.Empty }
        assertEquals(false, vm.isVerifying.value)
    }
}
