/*
 * Fills a new MemoryInfo through the held activity manager and returns its totalMem value, which
 * is the device's total memory in bytes.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import app.data2.SystemServices

internal class TotalMemoryReader(
    val memoryHolder: SystemServices,
) : Function0<Long> {
    override fun invoke(): Long {
        val memoryInfo = ActivityManager.MemoryInfo().also(memoryHolder.activityManager!!::getMemoryInfo)
        return memoryInfo.totalMem
    }
}
