// Stand-in for the reCAPTCHA Enterprise client (com.google.android.recaptcha), which no public Maven
// registry serves. A plain captcha stand-in: it issues local tokens for the site key and action,
// which the backend stand-in accepts.
package com.google.android.recaptcha

import android.app.Application
import java.util.Base64
import java.util.UUID

/** An action a token is requested for. */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
        @JvmField val SIGNUP = RecaptchaAction("signup")

        @JvmStatic
        fun custom(customAction: String) = RecaptchaAction(customAction)
    }

    override fun toString() = action
}

/** Issues tokens for one site key. */
class RecaptchaClient internal constructor(private val siteKey: String) {
    suspend fun execute(action: RecaptchaAction): Result<String> = runCatching {
        val payload = "$siteKey|${action.action}|${System.currentTimeMillis()}|${UUID.randomUUID()}"
        "local-recaptcha." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray())
    }
}

object Recaptcha {
    /** A client for the site key; fails for an empty key, as the real client does. */
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        if (siteKey.isBlank()) Result.failure(IllegalArgumentException("reCAPTCHA site key is empty"))
        else Result.success(RecaptchaClient(siteKey))
}
