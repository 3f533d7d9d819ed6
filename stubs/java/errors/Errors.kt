// Stands in for the fingerprint SDK's `errors` types that DeviceReportBuilder names: the same errors the
// request path reports in package `fingerprint` (ApiError, TimeoutError), under the names it uses.
package errors

typealias RequestError = fingerprint.ApiError
typealias TimeoutError = fingerprint.TimeoutError
