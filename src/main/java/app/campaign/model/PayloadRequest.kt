/*
 * Wraps a base request with three JSON objects (payload, query parameters, meta) and a request id
 * string.
 */
package app.campaign.model

import network.BaseRequest
import json.JsonObjectElement

internal class PayloadRequest(
    baseRequest: BaseRequest,
    val payload: JsonObjectElement,
    val queryParams: JsonObjectElement,
    val meta: JsonObjectElement,
    val requestId:String
)
    : BaseRequest(baseRequest, false)
