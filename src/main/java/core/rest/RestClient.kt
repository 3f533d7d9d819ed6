/*
 * Runs a request through its interceptor chain and returns the final response result.
 */
package core.rest

import app.config.SdkInstance
import app.rest.interceptor.Interceptor
import app.rest.interceptor.InterceptorChain

/**
 * Sends a request through its interceptors and returns the result.
 */
class RestClient(private val request: NetworkRequest, private val sdkInstance: SdkInstance) {

    val tag = "Core_RestClient"

    fun execute(): ResponseResult {
        val interceptors = request.interceptors
        val context = RequestContext(request, null)
        // With no interceptors, a chain at index -1 goes straight to the default handling;
        // otherwise the first interceptor starts the chain at index 0.
        if (interceptors.isEmpty()) {
            return InterceptorChain(emptyList(), -1, context, sdkInstance).proceedDefault().response
        }
        val chain = InterceptorChain(interceptors, 0, context, sdkInstance)
        return interceptors[0].intercept(chain).response
    }
}
