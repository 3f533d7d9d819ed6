/*
 * Formats a string resource after turning each Number argument into grouped text, so 1234.5
 * becomes "1,234.5"; other arguments pass through unchanged. Because numbers arrive as strings,
 * their placeholders in the resource must be %s.
 */
package com.solvofen.lumiapp.common.utils

import android.content.res.Resources
import androidx.annotation.StringRes
import java.text.NumberFormat
import java.util.Locale

object ResourceFormatter {
    val numberFormat: NumberFormat = NumberFormat.getInstance(Locale("en", "US"))
    fun formatResourceString(resources: Resources, @StringRes id:Int, vararg formatArgs:Any):String
    {
        // numbers are formatted with the US locale
        return if(formatArgs.isEmpty())
            resources.getString(id, formatArgs)
        else
        resources.getString(id, *formatArgs.map { value->
            if(value is Number)
                numberFormat.format(value)
            else
                value
        }.toTypedArray())

    }
}
