// Stands in for the fingerprint SDK's int option (absent from the first commit): one int setting.
package options

class IntOption(@JvmField val value: Int)
