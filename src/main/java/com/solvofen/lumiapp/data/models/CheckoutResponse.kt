/*
 * Contract for checkout results: each implementation must expose a non-null token string.
 */
package com.solvofen.lumiapp.data.models

interface CheckoutResponse {
    val token: String
}
