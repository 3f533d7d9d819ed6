// Stand-in for the Lokalise over-the-air translation SDK (com.lokalise.sdk), which no public
// registry serves. It keeps the chosen locale and wraps contexts so that their resources use it;
// the translations are the app's own string resources (no over-the-air bundles).
package com.lokalise.sdk

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object Lokalise {
    @Volatile
    var currentLocale: Locale = Locale.getDefault()
        private set

    /** Switches the app's language (e.g. "ar", "en"). */
    @JvmStatic
    fun setLocale(languageCode: String) {
        currentLocale = Locale.forLanguageTag(languageCode)
        Locale.setDefault(currentLocale)
    }

    /** As setLocale(languageCode), with country and variant when given, also applied to [context]'s resources. */
    @JvmStatic
    fun setLocale(languageCode: String, country: String?, variant: String?, context: Context?) {
        currentLocale = if (country == null && variant == null) Locale.forLanguageTag(languageCode)
            else Locale(languageCode, country ?: "", variant ?: "")
        Locale.setDefault(currentLocale)
        if (context != null) {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(currentLocale)
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
    }
}

object LokaliseContextWrapper {
    /** A context whose resources resolve in the locale Lokalise holds. */
    @JvmStatic
    fun wrap(base: Context): Context {
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(Lokalise.currentLocale)
        configuration.setLayoutDirection(Lokalise.currentLocale)
        return base.createConfigurationContext(configuration)
    }
}
