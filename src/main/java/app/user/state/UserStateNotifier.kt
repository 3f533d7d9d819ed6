/*
 * Passes each user state change to the listeners in a synchronized set, holding its lock for the
 * whole loop and logging failures instead of rethrowing them.
 */
package app.user.state

import app.config.SdkInstance
import java.util.Collections

class UserStateNotifier(val sdkInstance: SdkInstance) {

    val observers = Collections.synchronizedSet(mutableSetOf<UserStateListener>())

    fun notifyUserState(data: UserStateData) {
        sdkInstance.logger.log { "notifyUserState(): $data" }
        try {
            synchronized(observers) {
                observers.forEach {
                    // Each listener has its own try, so one that throws is logged and the loop
                    // goes on to the rest.
                    try {
                        it.onUserStateChanged(data)
                    } catch (t: Throwable) {
                        sdkInstance.logger.log(1, t) { "${::notifyUserState.name} : Couldn't notify listener." }
                    }
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "${::notifyUserState.name} : " }
        }
    }
}
