/*
 * Two ways to fetch promotions, with different return shapes.
 */
package com.solvofen.lumiapp.data.partners

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.list.ListResponse

/** Corporate partners (their promotions) and searching them. */
interface PartnersApi {
    /**
     * segmentId may be null.
     */
    suspend fun fetchPagedPromos(segmentId: String?): DataResult<ListResponse<Promo>>

    /**
     * Returns the list bare, without a DataResult around it.
     */
    suspend fun fetchPromos(category: String): List<Promo>
}
