/*
 * Picks the Koin Scope for an Android component: its own scope when it has one, else the root
 * scope of its Koin instance or of the global context. It throws IllegalStateException when none
 * has started.
 */
@file:OptIn(KoinInternalApi::class)

package app.koin.ext

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

fun ComponentCallbacks.getKoinScope(): Scope = when {
    this is AndroidScopeComponent -> scope
    this is KoinScopeComponent -> scope
    this is KoinComponent -> getKoin().scopeRegistry.rootScope
    else -> {
        val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
        koin.scopeRegistry.rootScope
    }
}
