/*
 * Returns a removeContextBasedInAppsIfRequired() log prefix that carries no further detail.
 */
package com.moengage.inapp.internal

internal class RemoveContextBasedEmptyLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController removeContextBasedInAppsIfRequired() : "
    }
}
