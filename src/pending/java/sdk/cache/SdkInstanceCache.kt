/*
 * Process-wide holder for SDK storage, preferences, push handlers, token listeners and a shared
 * lock. Storage and preferences are created lazily on first request and reused after that.
 */
package sdk.cache

import android.content.Context
import app.config.SdkStorage
import concurrency.SharedLock
import handlers.PushHandler
import logmessages.AndroidUtils
import prefs.Preferences

internal object SdkInstanceCache {
    var sdkStorage: SdkStorage? = null
    var currentAppId: String? = null
    var preferences: Preferences? = null
    /**
     * Keyed by app id, as looked up by handlePushPayload after the debug suffix is removed.
     */
    val handlers = LinkedHashMap<String, PushHandler>()
    val tokenListeners = LinkedHashMap<String, Any>()
    val sharedLock = SharedLock()

    fun getSdkStorage(context: Context): SdkStorage {
        var storage = sdkStorage
        if (storage != null) return storage
        // Rechecks inside the lock so that only the first caller creates storage and later callers
        // reuse it.
        synchronized(SdkInstanceCache::class.java) {
            storage = sdkStorage ?: AndroidUtils.createSdkStorage(context).also { sdkStorage = it }
        }
        // storage is assigned inside the block, so it is non-null here.
        return storage!!
    }

    fun getPreferences(context: Context): Preferences {
        var pref = preferences
        if (pref != null) return pref
        pref = AndroidUtils.createPreferences(context).also { preferences = it }
        return pref
    }
}
