/*
 * Supplies Firebase App Check tokens as request headers. setup initializes Firebase and turns on
 * automatic token refresh. fetchToken then turns the callback-based token task into a suspending
 * call, and returns Disabled when the remote feature flag is off.
 */
package com.solvofen.lumiapp.config.captcha

import android.content.Context
import app.network.RecaptchaActionSource
import app.network.TokenHeaderState
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.initialize
import com.solvofen.lumiapp.config.RemoteConfigsManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseAppCheckProvider(private val context: Context, private val remoteConfigsManager: RemoteConfigsManager) :
    CaptchaProvider {

    override suspend fun setup() {
        Firebase.initialize(context)
        Firebase.appCheck.setTokenAutoRefreshEnabled(true)
    }

    override fun release() {
    }

    override suspend fun fetchToken(actionSource: RecaptchaActionSource): TokenHeaderState {
        // With the flag off, no token is requested at all.
        return if (!remoteConfigsManager.featureFlags.appCheckEnabled) {
            TokenHeaderState.Disabled
        } else suspendCancellableCoroutine { cont ->
            Firebase.appCheck.getAppCheckToken(false)
                .addOnSuccessListener {
                    val token = it.token
                    val headers =
                        createTokenHeaders("x-appcheck-token", token)
                    cont.resume(TokenHeaderState.Success(headers))
                }.addOnFailureListener { cont.resume(TokenHeaderState.Failed(it)) }
        }
    }
}
