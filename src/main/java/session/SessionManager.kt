package session

import android.content.Context
import android.content.SharedPreferences
import app.session.InAppReviewConstants
import app.session.SessionHandler

/**
 * The app's session tracker for the in-app review prompt: counts the sessions that come to the
 * foreground (kept on the device) and the session keys the screen on show excludes from the
 * prompt (searching, booking, paying).
 */
class SessionManager : SessionHandler {
    private var preferences: SharedPreferences? = null
    private val excluded = mutableSetOf<String>()

    override fun initialise(context: Context) {
        if (preferences == null) {
            preferences = context.applicationContext.getSharedPreferences("in_app_review_session", Context.MODE_PRIVATE)
        }
    }

    override fun onForeground(context: Context) {
        initialise(context)
        val prefs = preferences ?: return
        // A screen that excludes the review keys does not count towards the prompt.
        if (InAppReviewConstants.KEY_IN_APP_REVIEW in excluded) return
        prefs.edit().putInt(SESSION_COUNT, sessionCount() + 1).apply()
    }

    override fun clearState() {
        excluded.clear()
    }

    override fun setExcludedKeys(excludedKeys: Set<String>) {
        excluded.addAll(excludedKeys)
    }

    /** Sessions counted so far towards the review prompt. */
    fun sessionCount(): Int = preferences?.getInt(SESSION_COUNT, 0) ?: 0

    private companion object {
        const val SESSION_COUNT = "session_count"
    }
}
