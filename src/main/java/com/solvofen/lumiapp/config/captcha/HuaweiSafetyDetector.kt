/*
 * Gets a request-verification token from Huawei SafetyDetect user detection. setup() creates the
 * client and starts user detection, and it must run before fetchToken(), which otherwise returns
 * Failed. release() shuts user detection down again. fetchToken() checks a remote feature flag
 * first, then suspends until one of the listeners holding the continuation resumes it.
 */
package com.solvofen.lumiapp.config.captcha

import android.content.Context
import app.network.RecaptchaActionSource
import app.network.TokenHeaderState
import com.huawei.hms.support.api.safetydetect.SafetyDetect
import com.huawei.hms.support.api.safetydetect.SafetyDetectClient
import com.solvofen.lumiapp.config.RemoteConfigsManager
import kotlinx.coroutines.suspendCancellableCoroutine

class HuaweiSafetyDetector(
    private val context: Context,
    private val remoteConfigsManager: RemoteConfigsManager
) : CaptchaProvider {

    private var safetyDetectClient: SafetyDetectClient? = null

    override suspend fun setup() {
        safetyDetectClient = SafetyDetect.getClient(context)?.apply { initUserDetect() }
    }

    override suspend fun fetchToken(recaptchaActionSource: RecaptchaActionSource): TokenHeaderState =
        if (!remoteConfigsManager.featureFlags.safetyDetectEnabled) {
            TokenHeaderState.Disabled
        } else {
            // Copied to a local so that the null check and the detection call use the same
            // reference.
            val client = safetyDetectClient
            if (client == null) {
                TokenHeaderState.Failed(Throwable("Huawei client wasn't initialized"))
            } else {
                suspendCancellableCoroutine<TokenHeaderState> { cont ->
                    val appId: String = remoteConfigsManager.prodServiceKeys.huaweiAppId
                    client.userDetection(appId)
                        ?.addOnSuccessListener(HuaweiSuccessListener(cont, this@HuaweiSafetyDetector))
                        ?.addOnFailureListener(HuaweiFailureListener(cont))
                }
            }
        }

    override fun release() {
        // Does nothing if setup never produced a client.
        safetyDetectClient?.shutdownUserDetect()
    }

}
