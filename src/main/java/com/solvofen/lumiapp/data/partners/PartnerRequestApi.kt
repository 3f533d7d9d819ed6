package com.solvofen.lumiapp.data.partners

import com.solvofen.lumiapp.common.network.DataResult

/** A company's request to become a corporate partner. */
interface PartnerRequestApi {
    suspend fun submitPartnerRequest(email: String, promoId: String, partnerCode: String): DataResult<Unit>
}
