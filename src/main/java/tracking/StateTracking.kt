/*
 * Forwards state names and user ids to Firebase Crashlytics, looked up from the default
 * FirebaseApp on each call.
 */
package tracking

import com.solvofen.lumiapp.common.logger.State
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

object StateTracking {

    fun reportState(state: State) {
        val sdk = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
        val stateName = state.stateName

        // The update runs on the analytics worker queue
        sdk?.log(stateName)

    }


    fun identifyUser(userId: String) {
        val analytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)

        // If no Crashlytics instance is returned, the safe call drops the user id without error.
        analytics?.setUserId(userId)
    }
}
