// Stand-in for the engagement SDK's (MoEngage) base of its API requests: the app id and the SDK
// identifiers every request carries, and whether the request skips authorization; a request is
// built from another's base with its own flag.
package network

import kotlinx.serialization.json.JsonObject

open class BaseRequest(val appId: String, val identifiers: JsonObject, val shouldCloseConnectionAfterRead: Boolean) {
    constructor(request: BaseRequest, shouldCloseConnectionAfterRead: Boolean) :
        this(request.appId, request.identifiers, shouldCloseConnectionAfterRead)
}
