package com.solvofen.lumiapp

import android.app.Application
import app.lambdas2.NavActionHandler
import com.google.firebase.FirebaseApp
import com.lokalise.sdk.Lokalise
import com.solvofen.lumiapp.common.analytics.Tracker
import com.solvofen.lumiapp.common.preferences.AppPreferences
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import timber.log.Timber

class LumiApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }
        // What the Firebase init provider does from the generated google-services values.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this)
        }
        // The Koin start body: logger, Android context and the app's modules.
        startKoin { NavActionHandler(this@LumiApplication, 5).invoke(this) }
        val koin = GlobalContext.get()
        // Translations follow the language the user chose last.
        Lokalise.setLocale(koin.get<AppPreferences>().getLanguage().code)
        // The analytics trackers listen to AnalyticsFlows from here on.
        koin.getOrNull<List<*>>()?.filterIsInstance<Tracker<*>>()?.forEach { it.startObserving() }
    }

    /** Called where the process is emulated (never on a device): the Koin container goes with it. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
