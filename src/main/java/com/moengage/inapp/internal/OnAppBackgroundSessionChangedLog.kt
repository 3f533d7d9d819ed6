/*
 * Builds an onAppBackground() message that reads the controller's hasSessionChanged flag when
 * invoked, not when constructed.
 */
package com.moengage.inapp.internal

internal class OnAppBackgroundSessionChangedLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController onAppBackground() : hasSessionChanged: ${controller.hasSessionChanged}"
    }
}
