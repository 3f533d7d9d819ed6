package com.solvofen.lumiapp.home.partners

import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.InMemorySession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Partners job: the company details form, its submit rule and the acknowledgement it opens. */
@RunWith(RobolectricTestRunner::class)
class CompanyDetailsFormTest {
    private val viewModel = CompanyDetailsFormViewModel(RuntimeEnvironment.getApplication(), AnalyticsFlows(), InMemorySession())

    @Test
    fun submitNeedsANameOfTwoTo26CharactersAndAPartnerAnswer() {
        viewModel.onTypeCompanyName("Acme Trading")
        assertFalse(viewModel.submitEnabled.value)
        viewModel.onSelectCompanyPartner(CompanyPartnerOption.entries.first { it != CompanyPartnerOption.None })
        assertTrue(viewModel.submitEnabled.value)
        viewModel.onTypeCompanyName("A")
        assertFalse(viewModel.submitEnabled.value)
        viewModel.onTypeCompanyName("A".repeat(27))
        assertFalse(viewModel.submitEnabled.value)
    }

    @Test
    fun submittingOpensTheAcknowledgement() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val actions = mutableListOf<UiEvent>()
        scope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.actions.collect { actions += it } }
        viewModel.onTypeCompanyName("Acme Trading")
        viewModel.onClickSubmit()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<UiEvent>(NavigateToSubmittedSheet.INSTANCE), actions)
        scope.cancel()
    }
}
