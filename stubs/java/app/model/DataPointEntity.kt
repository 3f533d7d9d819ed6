// Stands in for the engagement SDK's stored data point (absent from the first commit): a tracked event's row id,
// time and JSON text.
package app.model

class DataPointEntity(@JvmField val id: Long, @JvmField val time: Long, @JvmField val data: String) {
    val gtime: Long get() = time
    val details: String get() = data
}
