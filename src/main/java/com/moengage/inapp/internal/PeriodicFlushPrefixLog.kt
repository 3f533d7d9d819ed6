/*
 * Returns the constant schedulePeriodicFlushIfRequired() log prefix on every invocation as a
 * Function0.
 */
package com.moengage.inapp.internal

internal class PeriodicFlushPrefixLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController schedulePeriodicFlushIfRequired() : "
    }
}
