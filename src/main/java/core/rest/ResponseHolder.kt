/*
 * Wraps exactly one non-null ResponseResult, such as a ResponseFailure.
 */
package core.rest

class ResponseHolder(
    val response: ResponseResult
)
