/*
 * Returns the same constant clearData() prefix text as the other clear-data log supplier, on every
 * invocation.
 */
package com.moengage.inapp.internal

internal class ClearDataSecondPrefixLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController clearData() : "
    }
}
