/*
 * Returns the same showInAppFromPush() prefix text as the other push log supplier.
 */
package com.moengage.inapp.internal

internal class ShowInAppFromPushSecondLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController showInAppFromPush() : "
    }
}
