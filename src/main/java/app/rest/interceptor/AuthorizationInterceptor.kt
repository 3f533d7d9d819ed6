/*
 * Adds device authorization headers to requests that ask for authentication, and ends requests
 * early with a 401 failure when authorization cannot succeed. It first refuses every request once
 * this session's authorization was attempted and failed. It then attaches a bearer token from
 * authorizationHandler.deviceToken() and proceeds with a rebuilt request.
 */
package app.rest.interceptor

import authorization.AuthorizationHandler
import app.build.BuildFlags
import core.rest.NetworkRequestBuilder
import core.rest.RequestContext
import core.rest.ResponseFailure
import core.rest.ResponseHolder

internal class AuthorizationInterceptor(
    private val authorizationHandler: AuthorizationHandler
) : Interceptor {

    override fun intercept(chain: InterceptorChain): ResponseHolder {
        chain.log(TAG, "intercept(): Will try to authorize request ")
        // Authorization was already attempted in this session without success.
        val isAuthorizationFailed = synchronized(authorizationHandler) {
            BuildFlags.isAuthorizationEnabled &&
                authorizationHandler.authorizationAttempted.value &&
                !authorizationHandler.authorizationSuccessful.value
        }
        if (isAuthorizationFailed) {
            chain.logError(
                TAG,
                "intercept(): Device authorization failed in current session ",
                null
            )
            return ResponseHolder(
                ResponseFailure(
                    401,
                    "Device authorization failed in current session"
                )
            )
        }
        val requestContext = chain.requestContext
        val requestBuilder = NetworkRequestBuilder(requestContext.request)
        chain.log(
            TAG,
            "intercept(): authentication required? = ${requestContext.request.shouldAuthenticateRequest}"
        )
        if (requestContext.request.shouldAuthenticateRequest) {
            val authorizationToken = authorizationHandler.deviceToken()
            if (authorizationToken != null) {
                // The version header and the bearer token are added together, so an authenticated
                // request always carries both.
                requestBuilder.addHeader("MOENGAGE-AUTH-VERSION", "v1")
                requestBuilder.addHeader("Authorization", "Bearer $authorizationToken")
            } else {
                // A missing token ends the request here with a 401, without reaching the network.
                return ResponseHolder(
                    ResponseFailure(
                        401,
                        "Authorization Token can't be null"
                    )
                )
            }
        }
        // The rebuilt request never carries a cached response, even when authentication was not
        // required.
        return chain.proceed(RequestContext(requestBuilder.build(), null))
    }

    private companion object {
        const val TAG = "Core_RestClient_AuthorizationInterceptor"
    }
}
