package com.solvofen.lumiapp.home.details.ui

import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.managers.AppCacheManager
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.branch.BranchRepositoryImpl
import com.solvofen.lumiapp.data.fleet.FleetRemoteDataSource
import com.solvofen.lumiapp.data.fleet.FleetRepositoryImpl
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import com.solvofen.lumiapp.home.search.SearchType
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Details job: the promo-code list validates a typed code against the quote and re-prices it. */
@RunWith(RobolectricTestRunner::class)
class PromoCodeApplyTest {
    private val fx = BackendFixture()
    private val fleet = FleetRepositoryImpl(
        fx.dispatchers, FleetRemoteDataSource(fx.api),
        AppCacheManager(ApplicationProvider.getApplicationContext(), BackendFixture.gson),
    )
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val actions = mutableListOf<UiEvent>()

    @After
    fun tearDown() {
        scope.cancel()
        fx.close()
    }

    private fun viewModelOnAQuote(): PromoCodesListingViewModel = runBlocking {
        val now = System.currentTimeMillis()
        val pickup = (BranchRepositoryImpl(fx.dispatchers, fx.api).searchBranches("King Khalid", null) as Success).data.data.single()
        val criteria = SearchCriteria(
            SearchType.SHORT_TERM_OR_PICK_UP, Date(now + TimeUnit.DAYS.toMillis(2)), Date(now + TimeUnit.DAYS.toMillis(5)),
            false, pickup, pickup,
        )
        val bundle = (fleet.searchCarGroups(criteria) as Success).data
        val quote = (fleet.loadCarGroupPrice(bundle.requestId!!, 12, null, emptySet(), null) as Success).data
        PromoCodesListingViewModel(ApplicationProvider.getApplicationContext(), fleet, AnalyticsFlows(), fx.remoteConfigs).apply {
            carGroupDetails = quote
            requestId = bundle.requestId!!
            scope.launch(start = CoroutineStart.UNDISPATCHED) { this@apply.actions.collect { this@PromoCodeApplyTest.actions += it } }
        }
    }

    private fun <T> await(read: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (read() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return read()
    }

    @Test
    fun aValidCodeIsAppliedWithItsSaving() {
        val vm = viewModelOnAQuote()
        vm.applyPromoCode("WELCOME10")
        val added = await { actions.firstOrNull() } as PromoAdded
        assertEquals("WELCOME10", added.promo.code)
        assertTrue(added.discountValue > 0.0)
        assertEquals("WELCOME10", vm.appliedPromoCode.value)
    }

    @Test
    fun anUnknownCodeIsRefused() {
        val vm = viewModelOnAQuote()
        val effects = mutableListOf<UiResult2>()
        scope.launch(start = CoroutineStart.UNDISPATCHED) { vm.effects.collect { effects += it } }
        vm.applyPromoCode("NOSUCH")
        val error = await { effects.firstOrNull() } as UiResult2.Error
        assertEquals("PR4001", (error.throwable as ServerError).code)
        assertTrue(vm.applyResultFlow.value is UiResult.Failure)
        assertTrue(actions.isEmpty())
        assertEquals(null, vm.appliedPromoCode.value)
    }
}
