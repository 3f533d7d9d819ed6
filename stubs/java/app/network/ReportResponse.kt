// Stands in for the engagement SDK's answer to a report-batch send: success, and the response code
// (the HTTP code, or the SDK's own code for a request that never reached the server).
package app.network

class ReportResponse(val isSuccess: Boolean, val responseCode: Int) {
    override fun toString(): String = "ReportResponse(isSuccess=$isSuccess, responseCode=$responseCode)"
}
