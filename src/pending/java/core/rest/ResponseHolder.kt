package core.rest

/**
 * Wraps a single result, which cannot be null.
 */
internal class ResponseHolder(
    val response: ResponseResult
)
