/*
 * Fans an ActionData out to every ActionObserver in insertion order, logging the data first; an
 * observer's exception is logged and the loop continues.
 */
package core.notifier

import app.config.SdkInstance
import java.util.Collections
import java.util.LinkedHashSet

/**
 * Class to send the event to all listeners subscribed
 */
class ActionNotifier(val sdkInstance: SdkInstance) {
    val observers: MutableSet<ActionObserver> =
        Collections.synchronizedSet(LinkedHashSet())

    fun notifyObservers(actionData: ActionData) {
        try {
            sdkInstance.logger.print { "Core_ActionNotifier notifyObservers() : $actionData" }

            // Iterating a synchronized set needs the set's own lock held, or a concurrent add or
            // remove can throw ConcurrentModificationException.
            synchronized(observers) {
                for (observer in observers) {
                    try {
                        observer.onActionEventReceived()
                    } catch (e: Throwable) {
                        sdkInstance.logger.print(1, e) {
                            "Core_ActionNotifier notifyObservers() :"
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.print(1, e) { "Core_ActionNotifier notifyObservers() : " }
        }
    }
}
