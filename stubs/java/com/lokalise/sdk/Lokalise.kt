// Stand-in for the Lokalise SDK (com.lokalise.sdk), which no Maven repository serves. Lokalise
// delivers translations over the air; here the strings come from the app's own resources and this
// keeps only the part the app relies on: the chosen locale, applied to the process and to contexts.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object Lokalise {

    /** The locale last set, or null while none has been chosen (the device's then applies). */
    @Volatile
    var locale: Locale? = null
        private set

    /**
     * Makes [language] (with [country] and [variant] when given) the locale of the process and,
     * when [context] is given, of that context's resources.
     */
    @JvmStatic
    @JvmOverloads
    fun setLocale(language: String, country: String? = null, variant: String? = null, context: Context? = null) {
        val newLocale = Locale(language, country ?: "", variant ?: "")
        locale = newLocale
        Locale.setDefault(newLocale)
        if (context != null) {
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(newLocale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
