/*
 * Per-build keys and IDs for third-party services plus the checkout environment; every field is
 * required, with no defaults.
 */
package com.solvofen.lumiapp.config

import com.garvatro.base.model.Environment

data class ServiceKeys(
    val checkoutKey: String,
    val checkoutEnvironment: Environment,
    val googleSignInClientId: String,
    val recaptchaKey: String,
    val lokaliseProjectId: String,
    val lokaliseSdkToken: String,
    val moEngageAppId: String,
    val appsFlyerId: String,
    val huaweiAppId: String
)
