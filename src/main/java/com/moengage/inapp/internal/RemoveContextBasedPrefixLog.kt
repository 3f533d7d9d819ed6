/*
 * Returns the constant removeContextBasedInAppsIfRequired() log prefix each time it is invoked.
 */
package com.moengage.inapp.internal

internal class RemoveContextBasedPrefixLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController removeContextBasedInAppsIfRequired() : "
    }
}
