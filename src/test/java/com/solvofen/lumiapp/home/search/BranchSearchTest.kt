/*
 * Runs BranchesViewModel.searchBranches against the backend fixture with the main looper paused,
 * and reads the results grouped by city. search hands the view model a state flow to write into,
 * drains the main looper until that flow settles, and casts the final state to Success. A test may
 * set isDelivery on the view model before searching to check the delivery filter.
 */
package com.solvofen.lumiapp.home.search

import android.content.Context
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.preferences.AppPreferencesImpl
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.branch.BranchRepositoryImpl
import com.solvofen.lumiapp.domain.usecase.TextSanitizer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** Search job: the branch search of the pickup/drop-off screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BranchSearchTest {
    private val fx = BackendFixture()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new test-class instance for each test, so every test gets its own view model
     * and an isDelivery set in one test does not reach another.
     */
    private val viewModel = BranchesViewModel(
        app, BranchRepositoryImpl(fx.dispatchers, fx.api), AnalyticsFlows(),
        AppPreferencesImpl(Gson(), app.getSharedPreferences("test", Context.MODE_PRIVATE)),
        fx.remoteConfigs, TextSanitizer
    )

    @After
    fun tearDown() = fx.close()

    private fun search(query: String): List<ExpandableCityBranches> = runBlocking {
        // The flow starts at Loading, so the loop below waits at least until the view model writes
        // a result.
        val state = MutableStateFlow<UiResult<*>>(UiResult.Loading)
        viewModel.searchBranches(query, null, state)
        withTimeout(10_000) {
            // Each round runs the work queued on the paused main looper and then sleeps 10 ms,
            // until the state is neither Loading nor Empty.
            while (state.value == UiResult.Loading || state.value == UiResult.Empty) org.robolectric.shadows.ShadowLooper.idleMainLooper()
                .also { Thread.sleep(10) }
        }
        // A Failure state makes this cast throw, which fails the test.
        @Suppress("UNCHECKED_CAST")
        (state.value as UiResult.Success<List<ExpandableCityBranches>>).data
    }

    @Test
    fun searchFindsTheBranchesOfTheNamedCityGroupedByCity() {
        val found = search("jeddah")
        assertEquals(listOf("Jeddah"), found.map { it.city.name.en })
        // single() also asserts that exactly one city group was found.
        assertEquals(listOf(201, 202), found.single().branches.map { it.id })
    }

    @Test
    fun deliveryModeKeepsOnlyTheBranchesThatDeliver() {
        viewModel.isDelivery = true
        // An empty query is used, so the delivery filter alone decides the result; only branch 102
        // is expected.
        val found = search("")
        assertEquals(listOf(102), found.flatMap { it.branches }.map { it.id })
    }
}
