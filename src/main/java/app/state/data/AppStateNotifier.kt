/*
 * Fans an app state change out to the listeners in a synchronized set. It logs the data first, and
 * it logs any failure instead of rethrowing it.
 */
package app.state.data

import app.config.SdkInstance
import java.util.Collections

class AppStateNotifier(val sdkInstance: SdkInstance) {
    val observers = Collections.synchronizedSet(mutableSetOf<AppStateListener>())

    fun notifyAppState(data: AppStateData) {
        sdkInstance.logger.log { "notifyAppState() : $data" }
        try {
            // Iterating a synchronized set needs the set's own lock held by hand. Without it, a
            // concurrent add or remove could break the loop.
            synchronized(observers) {
                observers.forEach {
                    try {
                        it.onStateChanged()
                    } catch (t: Throwable) {
                        sdkInstance.logger.log(1, t) {
                            "${::notifyAppState.name}: Could not notify observer."
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "${::notifyAppState.name}: Could not notify listeners."
            }
        }
    }
}
