/*
 * Chooses which provider supplies the token for a request and sets the providers up, so
 * initProvider must finish before verifyToken is called.
 */
package com.solvofen.lumiapp.config.captcha

import android.content.Context
import app.network.RecaptchaActionSource
import app.network.TokenHeaderState
import com.solvofen.lumiapp.BuildConfig

class CaptchaManager(
    private val recaptchaProvider: RecaptchaProvider,
    private val huaweiCaptchaProvider: HuaweiSafetyDetector,
    val firebaseAppcheckProvider: FirebaseAppCheckProvider,
    context: Context
) {

    /**
     * Whether the Huawei SafetyDetect provider is used instead of reCAPTCHA.
     */
    private val useHuaweiProvider by lazy { BuildConfig.IS_HUAWEI }
    /**
     * Assigned only by initProvider. Reading it earlier throws
     * UninitializedPropertyAccessException, and verifyToken reads it whenever App Check is not
     * picked.
     */
    lateinit var captchaProvider: CaptchaProvider

    // App Check is used when allowed, except with the Huawei provider.
    suspend fun verifyToken(
        actionSource: RecaptchaActionSource,
        appCheckAllowed: Boolean
    ): TokenHeaderState {
        // Example: with appCheckAllowed true, a non-Huawei build goes to App Check, while a Huawei
        // build sends the same call to captchaProvider.
        val actualProvider =
            if (appCheckAllowed && !useHuaweiProvider)
                firebaseAppcheckProvider
            else captchaProvider
        return actualProvider.fetchToken(actionSource)
    }

    suspend fun initProvider() {
        captchaProvider = if (useHuaweiProvider) huaweiCaptchaProvider else recaptchaProvider
        captchaProvider.setup()
        firebaseAppcheckProvider.setup()
    }
}
