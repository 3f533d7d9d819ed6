/*
 * Reads a SignalConfig from the holder's cacheRealm with CacheRealmReader run through
 * executeSafely, and uses a SignalConfig of three nulls as the default.
 */
package com.zalmeza.android.fpjs_pro_internal

import font.TypefaceNavigator
import app.data2.DeviceSignalCollector
import app.data2.SignalConfig
import kotlin.jvm.functions.Function0

class SystemInfoProvider(private val holder: DeviceSignalCollector) : Function0<Any?> {
    override fun invoke(): Any? {
        val cr = holder.cacheRealm
        return TypefaceNavigator.getValueOrDefault(
            TypefaceNavigator.executeSafely(7, 0L, CacheRealmReader(cr)),
            SignalConfig(null, null, null)
        )
    }
}
