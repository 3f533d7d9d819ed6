// Stands in for the fingerprint SDK's name keys that its value, file, setting and sensor readers ask for
// (absent from the first commit). Their real names are hidden in the SDK; none is decoded here: each key reads
// as the name the code gives it (its class name), like the report keys.
package app.data2

/** A key read through its shared instance. */
abstract class InstanceKey : ReportKey() {
    fun value(): String = key()
}

class ValueName private constructor() : InstanceKey() { companion object { @JvmField val instance = ValueName() } }
class DefaultValueName private constructor() : InstanceKey() { companion object { @JvmField val instance = DefaultValueName() } }
class SecondaryValueName private constructor() : InstanceKey() { companion object { @JvmField val instance = SecondaryValueName() } }
class ProviderName private constructor() : InstanceKey() { companion object { @JvmField val instance = ProviderName() } }
class TextFilePath private constructor() : InstanceKey() { companion object { @JvmField val instance = TextFilePath() } }
class RootDirPath private constructor() : InstanceKey() { companion object { @JvmField val instance = RootDirPath() } }
class TargetFileName private constructor() : InstanceKey() { companion object { @JvmField val instance = TargetFileName() } }
class GlobalSettingName private constructor() : InstanceKey() { companion object { @JvmField val instance = GlobalSettingName() } }
class SensorNameKey private constructor() : InstanceKey() { companion object { @JvmField val instance = SensorNameKey() } }
class VendorKey private constructor() : InstanceKey() { companion object { @JvmField val instance = VendorKey() } }
class DeviceNameKey private constructor() : InstanceKey() { companion object { @JvmField val instance = DeviceNameKey() } }
class TypeKey private constructor() : InstanceKey() { companion object { @JvmField val instance = TypeKey() } }
class OrientationKey private constructor() : InstanceKey() { companion object { @JvmField val instance = OrientationKey() } }

/** What a probed value is checked against: only EXPECTED matches. */
enum class ExpectedType { EXPECTED, UNEXPECTED }
