/*
 * The contract shared by the token providers: set up once, then fetch one token per action,
 * wrapped by createTokenHeaders as a one-entry header map.
 */
package com.solvofen.lumiapp.config.captcha

import app.network.RecaptchaActionSource
import app.network.TokenHeaderState

interface CaptchaProvider {

    suspend fun setup()

    fun release()

    suspend fun fetchToken(actionSource: RecaptchaActionSource): TokenHeaderState

    fun createTokenHeaders(header: String, token: String): Map<String, String> {
        return mapOf(header to token)
    }
}
