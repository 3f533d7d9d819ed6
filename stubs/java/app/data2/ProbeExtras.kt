// Stands in for fingerprint SDK pieces the sensor, network and file probes name and the first commit lacks:
// the two sensor tasks under the names SensorProbe uses, the network collector and interface record, and the
// file store's failure kinds.
package app.data2

/** The accelerometer and gyroscope tasks SensorProbe submits: the SDK's two sensor tasks. */
typealias AccelerometerReadTask = SensorReader
typealias GyroscopeReadTask = SensorReadTask

/** The network part of the signal collector; NetworkInterfaceProvider reads no member of it. */
class NetworkSignalCollector

/** One network interface: its name and whether it is up. */
class NetworkInterfaceInfo(@JvmField val name: String, @JvmField val isUp: Boolean)


/** Why a file store read failed. */
sealed class FailureCause
object FileNotFoundCause : FailureCause()
object GenericFailureCause : FailureCause()
