package com.solvofen.lumiapp.common.exts

import android.content.res.Resources
import androidx.annotation.StringRes
import com.solvofen.lumiapp.common.utils.ResourceFormatter

/**
 * The string of these resources (the callers pass Lokalise-wrapped ones, so it is the translated
 * text), formatted the way the app formats its resource strings.
 */
fun Resources.getLocalizedString(@StringRes resourceId: Int): String =
    ResourceFormatter.formatResourceString(this, resourceId)

/** The form the register view model calls, with the resources as the first argument. */
@JvmName("getLocalizedStringOf")
fun getLocalizedString(resources: Resources, @StringRes resourceId: Int): String =
    resources.getLocalizedString(resourceId)
