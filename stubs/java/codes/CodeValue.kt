// Stands in for the fingerprint SDK's small code holder (absent from the first commit): an int code that
// picks a variant of the object it is handed to.
package codes

class CodeValue(@JvmField val code: Int)
