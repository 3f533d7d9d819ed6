/*
 * Supplies the splash tests with an in-memory AppPreferences built as a dynamic proxy. It also
 * supplies a Koin graph that replaces the one the application started. start makes sure a
 * FirebaseApp exists, stops Koin, and starts it again with remote configs, localization, the given
 * update manager, analytics and a SplashViewModel factory. The localization manager and the view
 * model share the one preferences instance.
 */
package com.solvofen.lumiapp.splash

import android.app.Application
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.managers.AppLang
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.config.DefaultRemoteConfigs
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.config.RemoteConfigsManager
import java.lang.reflect.Proxy
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The splash's dependencies, as the app would bind them, with Play's update service faked. */
object SplashTestSupport {

    /** Preferences kept in memory: only what the splash reads and writes. */
    fun preferences(): AppPreferences {
        // Seeds LastSyncTime with 0L and Language with AppLang.EN, so the splash can read both
        // before anything writes them.
        val values = HashMap<String, Any?>(mapOf("LastSyncTime" to 0L, "Language" to AppLang.EN))
        // Maps each accessor to a map key by dropping its "get" or "set" prefix. For example,
        // getLastSyncTime reads "LastSyncTime" and setLanguage(x) writes "Language".
        return Proxy.newProxyInstance(AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java)) { _, method, args ->
            when {
                // A key that was never set returns null. For an accessor with a primitive return
                // type, the proxy turns that null into a NullPointerException.
                method.name.startsWith("get") -> values[method.name.removePrefix("get")]
                // Only one-argument setters store a value. They return null, as a void method
                // does.
                method.name.startsWith("set") && args?.size == 1 -> { values[method.name.removePrefix("set")] = args[0]; null }
                // Only toString is answered among the Object methods; equals, hashCode and any
                // other method throw UnsupportedOperationException.
                method.name == "toString" -> "preferences $values"
                else -> throw UnsupportedOperationException(method.name)
            }
        } as AppPreferences
    }

    fun start(app: Application, updates: AppUpdateManager, preferences: AppPreferences = preferences()) {
        // Initializing the default FirebaseApp a second time throws, so the app is created only
        // when none exists yet.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("lumi").build()
            )
        }
        stopKoin() // the app's own start has run; these tests bind the splash with a fake update service
        // Every definition captures the same app, preferences and update manager that the caller
        // passed in.
        startKoin {
            modules(module {
                single<RemoteConfig> { FirebaseRemoteConfigs(Gson(), DefaultRemoteConfigs(), 0L) }
                single { RemoteConfigsManager(get()) }
                single { LocalizationManager(app, preferences) }
                single { updates }
                single { AnalyticsFlows() }
                // A factory, so each request builds a new view model that shares the same updates
                // and preferences.
                factory { SplashViewModel(app, updates, preferences, get()) }
            })
        }
    }
}
