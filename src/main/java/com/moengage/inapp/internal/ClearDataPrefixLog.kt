/*
 * Yields the constant clearData() log prefix string each time it is invoked as a Function0.
 */
package com.moengage.inapp.internal

internal class ClearDataPrefixLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController clearData() : "
    }
}
