/*
 * Turns an API error body into an analytics event. If the body parses as a ServerErrorModel, the
 * event carries no message and the flag false. If parsing throws, the exception is logged and sent
 * with the flag true.
 */
package app.network

import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.PaymentEvents
import org.koin.core.context.GlobalContext

class ApiErrorReporter(private val analytics: AnalyticsFlows) : ApiErrorLogger {
    /**
     * Resolved from Koin's global container when the reporter is built, so Koin must already be
     * started.
     */
    private val gson: Gson = GlobalContext.get().get()
    override fun report(endpoint: String, body: String?) {
        try {
            // The body only has to parse; a null result counts as a failure too
            val serverError: ServerErrorModel = gson.fromJson(body, ServerErrorModel::class.java)
            analytics.sendEvent(PaymentEvents.apiErrorEvent(endpoint, null, false))
        } catch (parseError: Exception) {
            timber.log.Timber.e(parseError)
            analytics.sendEvent(
                PaymentEvents.apiErrorEvent(endpoint, parseError.message, true)
            )
        }
    }
}
