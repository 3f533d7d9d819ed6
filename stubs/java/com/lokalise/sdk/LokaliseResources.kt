package com.lokalise.sdk

import android.content.Context
import android.content.res.Resources

/**
 * Stand-in for the Lokalise SDK's resources: the context's own resources (strings come from the
 * app's res in the locale the context carries).
 */
@Suppress("DEPRECATION")
class LokaliseResources(context: Context) :
    Resources(context.assets, context.resources.displayMetrics, context.resources.configuration)
