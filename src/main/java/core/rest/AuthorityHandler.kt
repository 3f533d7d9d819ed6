/*
 * Picks the host authority for network calls from a list of AuthorityEntry records. The list is
 * loaded lazily from the key-value store entry "core_authorities" as JSON into authorities, and
 * every load or change is guarded by lock. getAuthority returns the first entry that is not
 * blocked. When none is active, refreshAuthorities asks the server at most once an hour, appends
 * any authorities not already known and saves the list. Any throwable makes getAuthority return
 * null.
 */
package core.rest

import android.content.Context
import app.config.SdkInstance
import app.model.AuthorityEntry
import app.sdk.SdkInstanceHelper
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class AuthorityHandler(
    internal val context: Context,
    internal val sdkInstance: SdkInstance
) {
    /**
     * Both loadAuthorities and refreshAuthorities hold this monitor, and getAuthority holds it
     * while filtering.
     */
    internal val lock = Any()
    /**
     * Null means not yet loaded; the shown code only ever sets it to a non-null ArrayList.
     */
    internal var authorities: ArrayList<AuthorityEntry>? = null
    fun getAuthority(): String? {
        return try {
            sdkInstance.logger.log(
                message = { "Core_AuthorityHandler getAuthority(): Will get Authority." }
            )
            // This unsynchronized check is a fast path, and loadAuthorities checks again under the
            // lock so that concurrent callers load only once.
            if (authorities == null) {
                loadAuthorities()
            }
            // The filter returns a copy, so it can be read outside the lock, and it keeps list
            // order: for [a blocked, b, c] the result is [b, c], so b wins.
            var activeAuthority = synchronized(lock) { this.authorities!!.filter { !it.blocked } }
            if (activeAuthority.isEmpty()) {
                // If the refresh returns false (synced within the hour, or nothing new), the list
                // stays empty and the result is null.
                if (refreshAuthorities()) {
                    activeAuthority = synchronized(lock) { this.authorities!!.filter { !it.blocked } }
                }
            }
            if (activeAuthority.isNotEmpty()) {
                sdkInstance.logger.log(
                    message = { "Core_AuthorityHandler getAuthority(): $activeAuthority" }
                )
                activeAuthority[0].authority
            } else {
                sdkInstance.logger.log(
                    message = { "Core_AuthorityHandler getAuthority(): Active authority not found" }
                )
                null
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(
                1,
                t,
                message = { "Core_AuthorityHandler getAuthority():" }
            )
            // Decode errors from stored JSON land here too and yield null.
            null
        }
    }

    internal fun loadAuthorities() {
        sdkInstance.logger.log(
            message = {
                "Core_AuthorityHandler initializeAuthorityFromLocalStorage(): "
            }
        )
        synchronized(lock) {
            if (authorities == null) {
                val dataAccessor = SdkInstanceHelper.getCoreRepository(context, sdkInstance)
                val entry = dataAccessor.localStore.dataStore.keyValueStore.get("core_authorities")
                // With no stored entry the list starts empty, so the first getAuthority goes
                // straight to refreshAuthorities; the ArrayList wrapper lets the refresh append.
                authorities = ArrayList(if (entry != null) Json.decodeFromString(ListSerializer(
                    AuthorityEntry.serializer()), entry.value)  else emptyList())
                sdkInstance.logger.log(
                    message = {
                        "Core_AuthorityHandler initializeAuthorityFromLocalStorage(): $authorities"
                    }
                )
            } else {
                sdkInstance.logger.log(
                    message = {
                        "Core_AuthorityHandler initializeAuthorityFromLocalStorage(): Authority already loaded"
                    }
                )
            }
        }
    }

    private fun refreshAuthorities(): Boolean {
        sdkInstance.logger.log(
            message = {
                "Core_AuthorityHandler updateAuthorityFromServer(): "
            }
        )
        var updated = false
        synchronized(lock) {
            val dataAccessor = SdkInstanceHelper.getCoreRepository(context, sdkInstance)
            // The default -1 means never synced, which always passes the hour check below.
            val lastSyncTime = dataAccessor.localStore.dataStore.preferences.getLong(
                "core_authority_last_sync_time",
                -1L
            )
            val timeNow = System.currentTimeMillis()
            // Authorities are fetched from the server at most once an hour
            if (lastSyncTime != -1L && lastSyncTime + 3600000L > timeNow) {
                return false
            }
            val requestTime = System.currentTimeMillis()
            // The names of blocked entries are sent along with the request time.
            val blockedAuthority = this.authorities!!.filter { it.blocked }.map { it.authority }
            val updatedAuthorities = ArrayList(
                dataAccessor.fetchAuthorities(
                    requestTime,
                    blockedAuthority
                )
            )
            sdkInstance.logger.log(
                message = {
                    "Core_AuthorityHandler updateAuthorityFromServer(): fetched authorities $updatedAuthorities"
                }
            )
            val currentAuthorities = this.authorities!!.map { it.authority }
            updatedAuthorities.forEach {
                // Entries are matched by authority string only: existing entries, blocked ones
                // included, stay unchanged, and new ones are appended at the end.
                if (it.authority !in currentAuthorities) {
                    (this.authorities!!).add(it)
                    updated = true
                }
            }
            sdkInstance.logger.log(
                message = {
                    "Core_AuthorityHandler updateAuthorityFromServer(): updated authorities $authorities"
                }
            )
            // The list is persisted only when at least one authority was appended.
            if (updated) {
                sdkInstance.logger.log(
                    message = {
                        "Core_AuthorityHandler updateAuthorityFromServer(): saving updated authorities."
                    }
                )
                dataAccessor.saveAuthorities(authorities!!)
            }
            return updated
        }
    }
}
