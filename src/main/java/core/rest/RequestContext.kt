/*
 * Pairs a NetworkRequest with a ResponseResult, which may be absent.
 */
package core.rest

class RequestContext(
    val request: NetworkRequest,
    val cachedResponse: ResponseResult?
)
