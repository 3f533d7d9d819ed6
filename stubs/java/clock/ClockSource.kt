// Stands in for the fingerprint SDK's clock component that ProbeDependencies holds (absent from the first
// commit): the wall clock.
package clock

class ClockSource {
    fun now(): Long = System.currentTimeMillis()
}
