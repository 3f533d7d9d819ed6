package core.rest

/**
 * The outcome of a request: [ResponseSuccess] or [ResponseFailure].
 */
interface ResponseResult
