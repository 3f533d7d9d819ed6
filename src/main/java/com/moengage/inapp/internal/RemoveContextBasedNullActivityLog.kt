/*
 * Supplies the removeContextBasedInAppsIfRequired() message for a missing activity instance,
 * including its trailing space.
 */
package com.moengage.inapp.internal

internal class RemoveContextBasedNullActivityLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController removeContextBasedInAppsIfRequired() : activity instance can't be null "
    }
}
