/*
 * Supplies the message logged when onAppBackground() finds the instance no longer initialised and
 * skips the data sync.
 */
package com.moengage.inapp.internal

internal class OnAppBackgroundNotInitialisedLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController onAppBackground() : Instance no longer initialised, will not sync data."
    }
}
