package core.rest

/**
 * Pairs a request with its result. response is null when there is no result.
 */
internal class RequestContext(
    val request: NetworkRequest,
    val response: ResponseResult?
)
