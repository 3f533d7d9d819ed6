// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck is not on Maven Central).
// A plain captcha-like stand-in: it issues short-lived local attestation tokens.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.UUID

/** An App Check token and when it expires. */
class AppCheckToken(val token: String, val expireTimeMillis: Long)

class FirebaseAppCheck internal constructor() {
    private var current: AppCheckToken? = null
    var isTokenAutoRefreshEnabled = false
        private set

    fun setTokenAutoRefreshEnabled(enabled: Boolean) {
        isTokenAutoRefreshEnabled = enabled
    }

    /** The cached token while it is valid, else a new one. */
    fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckToken> {
        val now = System.currentTimeMillis()
        val token = current?.takeIf { !forceRefresh && it.expireTimeMillis > now }
            ?: AppCheckToken("local-appcheck." + UUID.randomUUID(), now + 60 * 60 * 1000).also { current = it }
        return Tasks.forResult(token)
    }

    companion object {
        internal val instance by lazy { FirebaseAppCheck() }
    }
}

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.instance
