/*
 * Searches the partners view model against an in-memory PartnersApi that holds two promos. Each
 * search goes through OnSearchQueryChangeWork, and the test checks both the shown result and the
 * first analytics event emitted. search subscribes to the event flow before the work runs, then
 * stores the event in lastEvent for the assertions.
 */
package com.solvofen.lumiapp.home.partners

import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.Localized
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.data.partners.PartnersApi
import com.solvofen.lumiapp.domain.usecase.TextSanitizer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Partners job: searching the partner offers; an empty answer is reported as a zero-result search. */
@RunWith(RobolectricTestRunner::class)
class PartnersSearchTest {
    /**
     * Both localized names are set to name. The other fields are fixed values these tests do not
     * check.
     */
    private fun promo(code: String, name: String) = Promo(
        false, code, true, null, true, code.length, Localized(name, name), 1, true,
        "01-01-2026", "31-12-2027", null, null, null, 10.0, emptyList()
    )

    private val partners = object : PartnersApi {
        val all = listOf(promo("ACME10", "Acme Corp"), promo("GLOBEX15", "Globex"))
        override suspend fun fetchPagedPromos(segmentId: String?): DataResult<ListResponse<Promo>> = error("not used")
        // A case-insensitive substring match on the English name. A query that matches nothing
        // gives an empty list.
        override suspend fun fetchPromos(category: String): List<Promo> =
            all.filter { it.name.en.contains(category, ignoreCase = true) }
    }

    private fun search(text: String, analytics: AnalyticsFlows, viewModel: PartnersViewModel) = runTest {
        // UNDISPATCHED makes first() subscribe before invoke runs, so an event emitted during the
        // search is not missed.
        val event = async(start = CoroutineStart.UNDISPATCHED) { analytics.eventFlow.first() }
        OnSearchQueryChangeWork(text, viewModel).invoke()
        lastEvent = event.await()
    }

    private var lastEvent: Event? = null

    @Test
    fun matchingSearchShowsThePromosAndLogsAPartnerSearch() {
        val analytics = AnalyticsFlows()
        val viewModel = PartnersViewModel(RuntimeEnvironment.getApplication(), partners, analytics, TextSanitizer)
        // The spaces around acme must not stop the match, which the result assertion checks.
        search(" acme ", analytics, viewModel)

        assertEquals(listOf("ACME10"), (viewModel.result.value as UiResult.Success).data.map { it.code })
        assertEquals("partner_search", lastEvent!!.name)
    }

    @Test
    fun searchWithNoMatchLogsAZeroResultSearch() {
        val analytics = AnalyticsFlows()
        val viewModel = PartnersViewModel(RuntimeEnvironment.getApplication(), partners, analytics, TextSanitizer)
        search("initech", analytics, viewModel)

        assertEquals(emptyList<Promo>(), (viewModel.result.value as UiResult.Success).data)
        // An empty result is logged under a different event name from a search that found promos.
        assertEquals("zero_search_result", lastEvent!!.name)
    }
}
