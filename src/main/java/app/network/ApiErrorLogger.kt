package app.network

/**
 * Reports an API call that failed, with the endpoint and the error body the server sent.
 */
interface ApiErrorLogger {
    fun report(endpoint: String, body: String?)
}
