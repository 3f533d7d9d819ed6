// Stand-in for the Lokalise SDK's context wrapper (see Lokalise.kt): a context whose resources
// resolve in the locale chosen through Lokalise.setLocale.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources

class LokaliseContextWrapper(base: Context) : ContextWrapper(base) {

    override fun getResources(): Resources {
        val resources = super.getResources()
        val locale = Lokalise.locale ?: return resources
        @Suppress("DEPRECATION")
        if (resources.configuration.locale == locale) return resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        return baseContext.createConfigurationContext(configuration).resources
    }

    companion object {
        @JvmStatic
        fun wrap(base: Context): Context = LokaliseContextWrapper(base)
    }
}
