/*
 * Holds the three required strings of a CVV token response: type, token and expires_on.
 */
package com.garvatro.tokenization.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CVVTokenDetailsResponse(
    @Json(name = "type") val type: String,
    @Json(name = "token") val token: String,
    @Json(name = "expires_on") val expiresOn: String
)
