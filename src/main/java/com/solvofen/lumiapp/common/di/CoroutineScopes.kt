/*
 * Enumerates coroutine scope keys; AnalyticsScope is its only entry.
 */
package com.solvofen.lumiapp.common.di

enum class CoroutineScopes {
    AnalyticsScope
}
