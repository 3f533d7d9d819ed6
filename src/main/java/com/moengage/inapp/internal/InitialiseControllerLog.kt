/*
 * Produces the fixed message logged when the controller starts initialising for an instance, each
 * time it is invoked.
 */
package com.moengage.inapp.internal

internal class InitialiseControllerLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController initialise() : Initialising Controller for instance"
    }
}
