/*
 * Emits the fixed "user_key" string into any string collector.
 */
package com.solvofen.lumiapp.common.preferences

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitUserKey() {
    emit("user_key")
}
