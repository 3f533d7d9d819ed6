// Stands in for the fingerprint SDK's clock component that ProbeDependencies holds and ProbeRegistry builds
// (absent from the first commit): the wall clock; the source it persists through and its retry count are kept.
package clock

class ClockSource(@JvmField val storage: Any? = null, @JvmField val retries: Int = 0) {
    fun now(): Long = System.currentTimeMillis()
}
