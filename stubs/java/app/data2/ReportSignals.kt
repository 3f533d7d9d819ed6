// Stands in for the fingerprint SDK's report internals that DeviceReportBuilder names and the first commit
// lacks: the result codes, the signal value kinds, the report keys, the failure kinds of its checks, and the
// small value types its probes return. The keys' real names are hidden in the SDK; none is decoded here: a
// key reads as the name the code gives it (its class name).
package app.data2

import android.location.Location

/** The result codes DeviceReportBuilder attaches to a signal; the same codes the SDK's shared ones hold. */
@JvmField val ResultCodePresent: ResultCode = RetryPolicyZero.INSTANCE
@JvmField val ResultCodeEmpty: ResultCode = RetryPolicyMinus1.INSTANCE
@JvmField val ResultCodeDisabled: ResultCode = ResultCodeUnknown.INSTANCE
@JvmField val ResultCodeBlocked: ResultCode = NegativeResultCode.INSTANCE
@JvmField val ResultCodeUnsupported: ResultCode = RetryPolicyMinus4.INSTANCE

/** One named signal of the report: the SDK's ProbeValue. */
typealias Signal = ProbeValue

class SignalRecord(key: String, value: Any?, code: ResultCode) : ProbeValue(key, value, code)

class SignalEntry : ProbeValue {
    constructor(key: String, value: Any?, code: ResultCode) : super(key, value, code)
    constructor(lines: List<String>?, code: ResultCode) : super("SignalEntry", lines, code)
    constructor(value: Any?, code: ResultCode, slot: Int) : super("SignalEntry$slot", value, code)
}

class SignalItem : ProbeValue {
    constructor(key: String, value: Any?, code: ResultCode) : super(key, value, code)
    constructor(value: List<*>?, code: ResultCode, slot: Int) : super("SignalItem$slot", value, code)
}

class SignalValue : ProbeValue {
    constructor(key: String, value: Any?, code: ResultCode) : super(key, value, code)
    constructor(flag: Boolean?, code: ResultCode) : super("SignalValue", flag, code)
    constructor(number: Int?, code: ResultCode) : super("SignalValueNumber", number, code)
}

/** A report key: it reads as its class name (the SDK's own names are hidden and not decoded). */
abstract class ReportKey {
    fun key(): String = javaClass.simpleName
}

object IdentificationKey : ReportKey()
object IdentificationFirstKey : ReportKey()
object IdentificationSecondKey : ReportKey()
object TimingKey : ReportKey()
object TimingFirstKey : ReportKey()
object TimingSecondKey : ReportKey()
object TimingThirdKey : ReportKey()
object DisplayKey : ReportKey()
object DisplayFirstKey : ReportKey()
object DisplaySecondKey : ReportKey()
object DisplayThirdKey : ReportKey()
object FirstTextKey : ReportKey()
object SecondTextKey : ReportKey()
object FirstSizeKey : ReportKey()
object SecondSizeKey : ReportKey()
object DescriptorKey : ReportKey()
object FirstListKey : ReportKey()
object SecondListKey : ReportKey()
object FirstNameKey : ReportKey()
object SecondNameKey : ReportKey()
object ThirdListKey : ReportKey()
object SourceTextKey : ReportKey()
object StaticTextKey : ReportKey()
object StaticNumberKey : ReportKey()
object CachedFirstListKey : ReportKey()
object CachedSecondListKey : ReportKey()
object SettingsNumberKey : ReportKey()
object SettingsFirstFlagKey : ReportKey()
object SettingsSecondFlagKey : ReportKey()
object LookupKey : ReportKey()
object ProviderTextKey : ReportKey()
object FixedTextKey : ReportKey()
object GuardedTextKey : ReportKey()
object EntryNameKey : ReportKey()
object EntryFlagKey : ReportKey()
object LinePatternKey : ReportKey()
object LineReplacementKey : ReportKey()
object LineSeparatorKey : ReportKey()
object LocationSourceKey : ReportKey()
object LocationNameKey : ReportKey()
object LocationTimeKey : ReportKey()
object LocationsKey : ReportKey()
object KindsKey : ReportKey()

/** How the first device check can fail. */
sealed class CheckFailure
object BlockedFailure : CheckFailure()
object UnsupportedFailure : CheckFailure()
object DisabledFailure : CheckFailure()
object UnexpectedFailure : CheckFailure()

/** How the second device check can fail. */
sealed class SecondCheckFailure
object BlockedCheckFailure : SecondCheckFailure()
object UnexpectedCheckFailure : SecondCheckFailure()

/** The kind of an active network link. */
sealed class LinkKind
object PrimaryKind : LinkKind()
object SecondaryKind : LinkKind()

/** The display descriptor; DEFAULT when it could not be read. */
data class Descriptor(val value: String) {
    companion object {
        @JvmField val DEFAULT = Descriptor("")
    }
}

class DescriptorWrapper(@JvmField val descriptor: Descriptor)

class LookupResult(@JvmField val value: String?)

/** A name with a flag (one entry of an entry list). */
class NamedFlag(@JvmField val name: String, @JvmField val flag: Boolean)

/** A location the report lists: where it came from and when it was taken. */
class LocationEntry(@JvmField val name: String, @JvmField val timestamp: Long)

/** The stored triples DeviceReportBuilder reads back by key (identification, timing, display). */
class ProbeStore {
    private val values = HashMap<String, Triple<Any?, Any?, Any?>>()

    @Synchronized
    fun put(key: String, first: Any?, second: Any?, third: Any? = null) {
        values[key] = Triple(first, second, third)
    }

    @Synchronized
    fun c(key: String): Outcome<Triple<Any?, Any?, Any?>, Throwable> =
        values[key]?.let { SuccessResult(it) } ?: ErrorResult(NoSuchElementException(key))
}

/** Whether locations may be read. */
class LocationSettings(@JvmField val enabled: Boolean)

/** Locations from the device's location manager (the probe's context and manager). */
class LocationSource(@JvmField val services: LocationProbe) {
    /** Null for no location or one older than maxAge seconds. */
    fun toLocationEntry(locationOrNull: Any?, availableProvider: String, maxAge: Int): LocationEntry? {
        val location = locationOrNull as Location? ?: return null
        val ageMillis = System.currentTimeMillis() - location.time
        return if (ageMillis > maxAge * 1000L) null else LocationEntry(availableProvider, location.time)
    }

    /** The last known location of every provider. */
    fun knownLocations(): List<LocationEntry> {
        val manager = services.locationManager ?: return emptyList()
        return manager.allProviders.mapNotNull { provider ->
            runCatching { manager.getLastKnownLocation(provider) }.getOrNull()?.let { LocationEntry(provider, it.time) }
        }
    }

    companion object {
        @JvmStatic
        fun toEntry(location: Location?, name: String): LocationEntry? = location?.let { LocationEntry(name, it.time) }
    }
}

/** The fused provider's name in location entries (a report key: reads as its class name). */
class FusedProviderName private constructor() : InstanceKey() {
    companion object {
        @JvmField val instance = FusedProviderName()
    }
}
