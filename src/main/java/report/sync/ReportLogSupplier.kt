/*
 * Builds one of two log message strings lazily when invoked, choosing the text by kind and
 * combining the payload with the integer code.
 */
package report.sync

import app.config.Attribute
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class ReportLogSupplier(
    private val owner: Any,
    private val payload: Serializable,
    private val code: Int,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            // Kind 0 expects the payload to be a String. Any other kind expects a Ref.ObjectRef
            // that holds an Attribute.
            0 -> {
                "Core_ReportsHandler addRetryReason() : existing retryReasons: " + (this.payload as String) + ", responseCode: " + this.code
            }
            else -> {
                "Core_UserAttributeHandler trackUserAttributeIfRequired() : Can't track attribute " + ((this.payload as Ref.ObjectRef<*>).element as Attribute).name + " size of " + this.code
            }
        }
}
