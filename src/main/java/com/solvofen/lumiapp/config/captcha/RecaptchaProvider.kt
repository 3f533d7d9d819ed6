/*
 * Supplies reCAPTCHA tokens as request headers. setup builds the client from the remote reCAPTCHA
 * key and then completes the scope gate, which every fetchToken awaits. Token requests made before
 * setup therefore wait rather than fail. A client that could not be built stays null, and every
 * later fetch then returns Failed.
 */
package com.solvofen.lumiapp.config.captcha

import android.app.Application
import logging.logError
import app.network.RecaptchaActionSource
import app.network.TokenHeaderState
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import com.solvofen.lumiapp.config.RemoteConfigsManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine

class RecaptchaProvider(
    private val remoteConfigsManager: RemoteConfigsManager,
    private val application: Application
) : CaptchaProvider {

    /**
     * Completed once, by setup, with the client or null. It acts as a gate, not as a coroutine
     * scope.
     */
    private val scope = CompletableDeferred<RecaptchaClient?>()
    private var client: RecaptchaClient? = null

    override suspend fun setup() {
        client = try {
            fetchClient()
        } catch (e: Exception) {
            null.also { logError(e) }
        }
        // Lets pending token requests continue once setup has finished.
        scope.complete(client)
    }

    override fun release() {
    }

    override suspend fun fetchToken(actionSource: RecaptchaActionSource): TokenHeaderState {
        // Waits until setup() has run.
        scope.await()
        if (!remoteConfigsManager.featureFlags.appCheckEnabled)
            return TokenHeaderState.Disabled
        return try {
            val recaptchaClient = client ?: throw Exception("ReCaptcha client wasn't initialized!")
            val recaptchaAction = actionSource.getRecaptchaAction()
            // A token is accepted only if execute succeeds and yields a non-empty string. A failed
            // result or an empty token becomes an exception, which is logged and returned as
            // Failed below.
            recaptchaClient.execute(recaptchaAction).getOrThrow().takeUnless { it.isEmpty() }?.let {
                val tokenHeaders = createTokenHeaders("x-recaptcha-token", it)
                TokenHeaderState.Success(tokenHeaders)
            } ?: throw Exception("ReCaptcha returned an empty token!")
        } catch (e: Exception) {
            logError(e)
            TokenHeaderState.Failed(e)
        }
    }

    private suspend fun fetchClient(): RecaptchaClient {
        val recaptchaKey = remoteConfigsManager.prodServiceKeys.recaptchaKey
        val clientResult = Recaptcha.getClient(application, recaptchaKey)
        // Wraps the Result in a suspension point: success resumes with the client, and failure
        // resumes with its exception, which setup catches and logs.
        return suspendCancellableCoroutine { continuation ->
            if (clientResult.isSuccess) {
                continuation.resume(clientResult.getOrThrow())
            }
            clientResult.exceptionOrNull()?.let { continuation.resumeWithException(it) }
        }
    }
}
