/*
 * Supplies the getSelfHandledInApps() message reporting that the in-app module is not enabled.
 */
package com.moengage.inapp.internal

internal class SelfHandledInAppsModuleDisabledLog(
    private val controller: InAppController
) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController getSelfHandledInApps() : InApp Module not enabled"
    }
}
