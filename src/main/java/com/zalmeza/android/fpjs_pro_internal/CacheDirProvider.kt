/*
 * Returns the absolute path of the stored context's cache directory as a String each time it is
 * invoked.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import app.data2.ProbeContext
import kotlin.jvm.functions.Function1

class CacheDirProvider(private val context: Context) : Function1<ProbeContext, String> {
    override fun invoke(probeContext: ProbeContext): String = context.cacheDir.absolutePath
}
