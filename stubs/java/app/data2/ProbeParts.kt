// Stands in for fingerprint SDK pieces that ProbeComponents, ComponentBundle and Dependencies hold (absent from
// the first commit), and the reporter the request's completion task records into.
package app.data2

/** Options of the probes; no member of it is called. */
class ProbeOptions

/** The audio-device part of the device info Dependencies holds; no member of it is called. */
open class ItemPromoCodeBinding

/** Keeps each finished request's outcome and measurement. */
class ProbeReporter {
    private val finished = ArrayList<Pair<Outcome<*, *>, MeasurementState>>()

    @Synchronized
    fun record(outcome: Outcome<*, *>, measurement: MeasurementState) {
        finished.add(outcome to measurement)
    }

    @Synchronized
    fun finished(): List<Pair<Outcome<*, *>, MeasurementState>> = finished.toList()
}

/** The two ways a timed probe step fails, as RequestHandler names them. */
typealias TimeoutFailure = WrappedException
typealias ExceptionFailure = ProbeFailure
