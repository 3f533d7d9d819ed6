package sdktasks

import android.content.Context
import app.config.SdkInstance
import app.logging.Logger2
import app.sdk.SdkInstanceHelper
import core.user.IdentifiersJsonSupplier

/**
 * A context-bound task of an SDK instance, chosen by [kind]: 2 sets the user's identities
 * ([data] is a Map of identity name to value).
 */
class SdkContextTask(
    private val sdkInstance: SdkInstance,
    private val kind: Int,
    private val context: Context,
    private val data: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val identities = (data as Map<String, String>).filterValues { it.isNotBlank() }
                if (identities.isEmpty()) return
                Logger2.log(sdkInstance.logger, 4, null, IdentifiersJsonSupplier(identities, 0), { "Core_UserHandler setUserIdentity() : " })
                SdkInstanceHelper.getCoreRepository(context, sdkInstance).setUserIdentities(identities)
            }
            else -> throw IllegalArgumentException("Unknown task kind $kind")
        }
    }
}
