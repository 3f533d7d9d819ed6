package core.rest

/**
 * A 2xx answer with its body text.
 */
class ResponseSuccess(val data: String) : ResponseResult
