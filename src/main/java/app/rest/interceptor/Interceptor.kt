package app.rest.interceptor

import core.rest.ResponseHolder

/**
 * One step of a request's way to the server; it may change the request, answer it, or pass it on
 * with [InterceptorChain.proceed].
 */
interface Interceptor {
    fun intercept(chain: InterceptorChain): ResponseHolder
}
