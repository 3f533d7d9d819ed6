// Stands in for the fingerprint SDK pieces ProbeRegistry builds and the first commit lacks: the default age
// range and profile, the holders it wires (geocoding and store sources, state), and the stored entry
// SignalJsonCodec reads and writes.
package app.data2

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager

/** The default age range of the SDK's cached values, in days. */
object DefaultRanges {
    @JvmField val range = IntRange(0, 30)
}

/** The SDK's default profile; nothing reads a member of it. */
object Profile

/** The audio-device part of the device info; nothing reads a member of it. */
class AudioDeviceFactory : ItemPromoCodeBinding()

/** Background-restriction checks; nothing reads a member of them. */
class BackgroundRestrictionsProber

/** State shared between the probes; nothing reads a member of it. */
class StateHolder

/** Where a probe's data comes from: the location services, or the SDK's file store under a key with a codec. */
class DataSource private constructor(@JvmField val parts: List<Any?>) {
    constructor(context: Context, locationManager: LocationManager?, geocoder: Geocoder?) : this(listOf(context, locationManager, geocoder))
    constructor(store: FileBackedStore, key: String, codec: SignalJsonCodec) : this(listOf(store, key, codec))
}

/** The location trackers: the geocoding source with the context. */
class FirstVariantHolder(@JvmField val source: DataSource, @JvmField val contextHolder: ContextHolder)

/** The key the SDK's clock persists under (a key: reads as its class name). */
object StorageKeyName : InstanceKey()

/** One stored entry of SignalJsonCodec. The last argument is Kotlin's default mask (index defaults to 0). */
class NavArgs(
    @JvmField val name: String?,
    @JvmField val value: String?,
    @JvmField val code: Int?,
    @JvmField val time: Long?,
    @JvmField val size: Long?,
    @JvmField val width: Long?,
    @JvmField val height: Long?,
    @JvmField val depth: Long?,
    @JvmField val count: Long?,
    mask: Int
) {
    @JvmField var index: Int = 0
}
