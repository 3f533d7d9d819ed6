// Stand-in for the engagement SDK's (MoEngage) network exceptions: the server answered with a
// failure, or requests are off because the account or SDK is disabled.
package com.moengage.core.internal.exception

class NetworkRequestFailedException(message: String) : Exception(message)

class NetworkRequestDisabledException(message: String) : Exception(message)
