/*
 * Keeps the signed-in user as Gson JSON under "user_key", with an in-memory copy that getUser
 * prefers, and publishes the user as a Flow. observeUser maps each "user_key" string on userEvents
 * to a fresh getUser() read, and DispatchFlow mode 0 drops any other string. A
 * PreferenceChangeListener is registered on the process ON_CREATE event and removed on ON_DESTROY.
 * logout clears the user and rememberMe after a Google sign-out, when an account exists.
 */
package com.solvofen.lumiapp.common.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.AuthAttributeEvent
import com.solvofen.lumiapp.common.utils.booleanPreference
import com.solvofen.lumiapp.data.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import logging.ErrorLogger
import tracking.StateTracking

class UserSessionPreferencesImpl constructor(
    private val gson: Gson,
    private val preferences: SharedPreferences,
    private val context: Context,
    private val analytics: AnalyticsFlows,
    bugTracker: StateTracking
) : UserSessionPreferences {


    /**
     * There is no replay, so a new collector sees only later events, which is why observeUser
     * prepends one. The one extra slot lets a single emission sit in the buffer without suspending
     * the emitter.
     */
    val userEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    /**
     * saveUser sets this before the asynchronous write, so getUser returns a new user at once.
     * While it is null, getUser reads from preferences instead.
     */
    private var currentUser: User? = null
    private val preferenceListener = PreferenceChangeListener(this)

    private val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreated() {
            preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyed() {
            preferences.unregisterOnSharedPreferenceChangeListener(
                preferenceListener
            )
        }
    }

    init {
        // Adding an observer to an already created process lifecycle delivers ON_CREATE straight
        // away, so the listener is registered even when this object is built later.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    override fun logout(reason: LogoutReason) {
        ErrorLogger.log("user logged out because: $reason")
        GoogleSignIn.getLastSignedInAccount(context)?.let {
            GoogleSignIn.getClient(
                context,
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
            ).signOut()
        }
        saveUser(null)
        rememberMe = false
        analytics.sendAuthAttribute(AuthAttributeEvent.LogoutAttribute)
        StateTracking.identifyUser("")
    }

    override fun saveUser(user: User?) {
        currentUser = user
        preferences.apply {
            if (user == null)
                edit().remove("user_key").apply()
            else
                edit().putString("user_key", gson.toJson(user)).apply()
        }
    }

    override fun observeUser(): Flow<User?> {
        // Start with one "user_key" event so collectors get the current user at once
        val userFlow = userEvents.onStart {
            emit("user_key")
        }

        // map ignores the event value and calls getUser each time, so every emission carries the
        // user current at that moment.
        return DispatchFlow(userFlow, 0).map { getUser() }
    }

    override var rememberMe by preferences.booleanPreference("marketing_content_consent", false)

    /**
     * Reads the same key and default as rememberMe, so it tracks what that property stores.
     */
    override fun userFlow(): Flow<Boolean> = preferences.booleanPreference("marketing_content_consent", false).asFlow()

    override fun getUser(): User? {
        return currentUser ?: (preferences.getString(
            "user_key", null
        )?.let {
            gson.fromJson(it, User::class.java)
        })
    }


}
