// Stands in for the engagement SDK's stored remote-log request (absent from the first commit; the remote log
// manager names it SyncRequest): the level to send logs at, until when (-1: no end) and whether it is on.
package app.data

data class SyncRequest(val interval: Int, val expiry: Long, val enabled: Boolean)
