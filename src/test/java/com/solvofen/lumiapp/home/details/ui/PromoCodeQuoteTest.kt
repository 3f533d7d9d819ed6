/*
 * Checks, against a LumiBackend started for each test and reached through a Retrofit
 * LumiApiService, how a quote with a promo code reads in the details screen's flows. It prices a
 * two-day rental from branch 101 and takes the first available car group. It then quotes that
 * group without and with a code, and wraps each quote in a one-item flow of UiResult.Success for
 * AppliedPromoMapFlow and IsCorporatePromoSelectedFlow.
 */
package com.solvofen.lumiapp.home.details.ui

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarGroupsRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.LumiBackend

/** Details job: a promo code applied to a car group's quote, as the details screen reads it. */
class PromoCodeQuoteTest {
    private val backend = LumiBackend().start()
    /**
     * Retrofit needs a base URL that ends in a slash, hence the added "/".
     */
    private val api = Retrofit.Builder().baseUrl(backend.baseUrl + "/")
        .addConverterFactory(GsonConverterFactory.create()).build().create(LumiApiService::class.java)

    @After
    fun stop() = backend.stop()

    @Test
    fun validPromoCodeGivesTheAppliedDiscountAndNoCorporatePromo() = runBlocking {
        // Epoch seconds three days ahead: now plus 3 × 86,400 = 259,200 s, with the drop-off
        // 172,800 s after that.
        val pickup = System.currentTimeMillis() / 1000 + 3 * 86_400
        val search = api.getCarGroupPrices(CarGroupsRequest(101, pickup, 101, pickup + 2 * 86_400, emptyList())).body()!!
        val group = search.data.first { it.available }
        val plain = api.getCarGroupQuote(search.searchId, group.groupId, null, null, null).body()!!
        val promoted = api.getCarGroupQuote(search.searchId, group.groupId, null, null, "WELCOME10").body()!!

        assertNull(AppliedPromoMapFlow(flowOf(UiResult.Success(plain))).first())
        val applied = AppliedPromoMapFlow(flowOf(UiResult.Success(promoted))).first()!!
        assertEquals("WELCOME10", applied.promotionSummary.code)
        assertTrue(applied.finalPrice < plain.finalPrice)
        assertFalse(IsCorporatePromoSelectedFlow(flowOf(UiResult.Success(promoted))).first())
    }
}
