/*
 * Sends the request through the chain on a host authority that is not marked blocked, and moves to
 * another authority when the response is a failure with code -1200. Each pass checks the current
 * authority against the handler's lazily loaded authority list, swaps it for
 * authorityHandler.getAuthority() if it is blocked, rewrites the request uri and proceeds. On a
 * -1200 failure the authority is marked blocked under authorityHandler.lock and the list is saved
 * through the core repository before the next authority is requested. Any other response ends the
 * loop and is returned unchanged.
 */
package app.rest.interceptor

import core.rest.AuthorityHandler
import core.rest.RequestContext
import core.rest.ResponseFailure
import core.rest.ResponseHolder
import app.model.AuthorityEntry
import app.sdk.SdkInstanceHelper

internal class AuthorityRetryInterceptor(
    private val authorityHandler: AuthorityHandler
) : Interceptor {

    override fun intercept(chain: InterceptorChain): ResponseHolder {
        chain.log(TAG, "intercept(): ")

        // The loop below runs only when the original uri has an authority; a null one goes
        // straight to proceedDefault().
        var authority = chain.requestContext.request.uri.authority

        while (authority != null) {
            val logger = authorityHandler.sdkInstance.logger
            val isBlocked = try {
                logger.log { "$TAG isAuthorityBlocked(): " }
                if (authorityHandler.authorities == null) {
                    authorityHandler.loadAuthorities()
                }
                val authorities = authorityHandler.authorities
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property authorities has not been initialized"
                    )
                // Only the first matching entry decides: if the list holds A unblocked and then A
                // blocked, A counts as not blocked. Any exception while loading or reading the
                // list is logged and treated as not blocked, so the request still goes out.
                val matchingAuthorities = synchronized(authorityHandler.lock) { authorities.filter { it.authority == authority } }
                val blocked = matchingAuthorities.isNotEmpty() && matchingAuthorities[0].blocked
                logger.log { "$TAG isAuthorityBlocked(): $blocked" }
                blocked
            } catch (t: Throwable) {
                logger.log(1, t) { "$TAG isAuthorityBlocked(): " }
                false
            }
            if (isBlocked) {
                chain.log(TAG, "intercept(): $authority is blocked")
                // Example: with A blocked, this asks the handler for a replacement such as B, and
                // a null result falls back to the untouched original request below.
                authority = authorityHandler.getAuthority()
            }

            val requestContext = if (authority == null) {
                chain.log(TAG, "intercept(): authority is null, proceeding with default request")
                chain.requestContext
            } else {
                chain.log(TAG, "intercept(): switching authority to $authority")
                val existingRequest = chain.requestContext.request
                // The copied request keeps everything but the encoded authority, and
                // cachedResponse is cleared so a response from an earlier authority is not carried
                // into this attempt.
                RequestContext(
                    request = existingRequest.copy(
                        uri = existingRequest.uri.buildUpon().encodedAuthority(authority)
                            .build()
                    ),
                    cachedResponse = null
                )
            }
            val responseHolder = chain.proceed(requestContext)
            val response = responseHolder.response

            // A failure with code -1200 blocks the current authority and retries with another one.
            if (response is ResponseFailure
                && response.errorCode == -1200
            ) {
                if (authority != null) {
                    // Mark the failed authority as blocked and persist the updated list.
                    try {
                        synchronized(authorityHandler.lock) {
                            logger.log { "$TAG blockAuthority(): $authority" }
                            if (authorityHandler.authorities == null) {
                                authorityHandler.loadAuthorities()
                            }
                            val authorities = authorityHandler.authorities
                                ?: throw UninitializedPropertyAccessException(
                                    "lateinit property authorities has not been initialized"
                                )
                            // Every entry for the authority is flagged, not only the first, and an
                            // authority not yet listed is appended as a new blocked entry so later
                            // lookups skip it.
                            if (authorities.map { it.authority }.contains(authority)) {
                                logger.log { "$TAG blockAuthority(): marking existing authority as blocked" }
                                for (entry in authorities) {
                                    if (entry.authority == authority) {
                                        entry.blocked = true
                                    }
                                }
                            } else {
                                logger.log { "$TAG blockAuthority(): adding authority as blocked" }
                                authorities.add(AuthorityEntry(authority, true))
                            }
                            // Saving happens inside the lock so the stored list matches the
                            // in-memory one; a failure here is only logged and the retry still
                            // goes ahead.
                            SdkInstanceHelper.getCoreRepository(
                                authorityHandler.context,
                                authorityHandler.sdkInstance
                            ).saveAuthorities(authorities)
                        }
                    } catch (t: Throwable) {
                        logger.log(1, t) { "$TAG blockAuthority(): " }
                    }
                }
                // A non-null authority starts another pass, so the request keeps moving across
                // authorities until one answers without -1200 or none is left.
                authority = authorityHandler.getAuthority()
                if (authority == null) {
                    chain.log(TAG, "intercept(): no other non blocked authority available")
                    return responseHolder
                }
            } else {
                return responseHolder
            }
        }

        // Reached only when the request uri has no authority; proceeds with the request as is.
        return chain.proceedDefault()
    }


    private companion object {
        const val TAG = "Core_RestClient_AuthorityRetryInterceptor"
    }
}
