/*
 * Returns a StatFs for the system root directory path, built anew on each call.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment
import android.os.StatFs
import kotlin.jvm.functions.Function0

object RootStatFsProvider : Function0<StatFs> {
    override fun invoke(): StatFs = StatFs(Environment.getRootDirectory().absolutePath)
}
