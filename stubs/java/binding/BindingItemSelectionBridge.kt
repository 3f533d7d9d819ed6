// Stands in for the fingerprint SDK's context holder that TransportFactory reads (absent from the first commit).
package binding

import android.content.Context

class BindingItemSelectionBridge(@JvmField val context: Context)
