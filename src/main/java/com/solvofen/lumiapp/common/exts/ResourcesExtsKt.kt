package com.solvofen.lumiapp.common.exts

import android.content.res.Resources
import androidx.annotation.StringRes
import com.solvofen.lumiapp.common.utils.ResourceFormatter

fun Resources.getString(@StringRes resourceId: Int): String {
    return ResourceFormatter.formatResourceString(this, resourceId)
}

/** [Resources.getString] in the form the view models call it (the same JVM signature as the extension). */
@JvmName("getStringFrom")
fun getString(resources: Resources, @StringRes resourceId: Int): String =
    ResourceFormatter.formatResourceString(resources, resourceId)

fun Resources.getStringWithArgs(@StringRes resourceId: Int, vararg args: Any): String {
    return ResourceFormatter.formatResourceString(this, resourceId, *args)
}

/**
 * quantity selects the plural form and is also passed as the format argument.
 */
fun Resources.getPluralString(quantity: Int): String {
    val numberFormat = ResourceFormatter.numberFormat
    val args = arrayOf<Any>(quantity)
    // Numeric arguments are shown with the shared number format
    for (i in args.indices) {
        val arg = args[i]
        if (arg is Number) {
            // Formatting with the shared numberFormat keeps digits consistent with other formatted
            // strings.
            args[i] = numberFormat.format(arg)
        }
    }
    return getQuantityString(2131886092, quantity, *args)
}

/** [Resources.getStringWithArgs] in the form the view models call it. */
@JvmName("getStringWithArgsFrom")
fun getStringWithArgs(resources: Resources, @StringRes resourceId: Int, vararg args: Any): String =
    resources.getStringWithArgs(resourceId, *args)
