/*
 * Supplies the schedulePeriodicFlushIfRequired() message stating that data will be synced, on
 * every invocation.
 */
package com.moengage.inapp.internal

internal class PeriodicFlushSyncLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController schedulePeriodicFlushIfRequired() : Will sync data."
    }
}
