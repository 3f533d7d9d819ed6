/*
 * Reads the global auto_time_zone setting as an Int through the holder's resolver each time it is
 * invoked.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.provider.Settings
import app.data2.ResolverHolder
import kotlin.jvm.functions.Function0

class AutoTimeZoneReader(private val holder: ResolverHolder) : Function0<Any?> {
    /**
     * This two-argument getInt throws Settings.SettingNotFoundException when the setting is
     * absent.
     */
    override fun invoke(): Any? =
        Settings.Global.getInt(
            holder.resolver,
            "auto_time_zone"
        )
}
