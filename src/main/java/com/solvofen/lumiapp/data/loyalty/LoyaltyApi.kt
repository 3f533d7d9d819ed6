/*
 * A single suspend call that takes a membership number and returns the check's answer in a
 * DataResult.
 */
package com.solvofen.lumiapp.data.loyalty

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.AlFursanValidationResponse

/** Loyalty programme membership checks. */
interface LoyaltyApi {
    suspend fun validateAlFursan(membershipNumber: String): DataResult<AlFursanValidationResponse>
}
