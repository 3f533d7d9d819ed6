/*
 * Reads the global system setting named by GlobalSettingName through the held resolver; a null
 * resolver or an unset setting throws NullPointerException.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.provider.Settings
import app.data2.ContentResolverHolder
import app.data2.GlobalSettingName

internal class GlobalSettingReader(val resolverHolder: ContentResolverHolder) : () -> String {
    override fun invoke(): String {
        return Settings.Global.getString(resolverHolder.resolver!!, GlobalSettingName.instance.value())!!
    }
}
