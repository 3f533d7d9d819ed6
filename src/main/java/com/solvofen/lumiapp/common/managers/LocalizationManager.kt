/*
 * Picks user-facing error text and switches the app language. getErrorMessage tries a fixed retry
 * message for expectation-failed errors first, then a string named after the error code, then the
 * server description, then a generic message with the code. setLanguage stores the choice, sets
 * the Lokalise locale and rewraps the context.
 */
package com.solvofen.lumiapp.common.managers

import android.content.Context
import app.network.isExpectationFailed
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.preferences.AppPreferences

class LocalizationManager(var context: Context, val preferences: AppPreferences)  {

    fun getErrorMessage(
        serverError: ServerError?,
    ): String {
        val message: String? = if (serverError != null && serverError.isExpectationFailed) {
            context.getString(R.string.oops_expected_error_retry)
        } else {
            // Looks up a localized message named after the server error code
            val stringResId = context.resources.getIdentifier(
                "error_message_${serverError?.code}", "string", context.packageName
            )
            // getIdentifier returns 0 when no such string exists. For example, code 500 with no
            // error_message_500 string gives null, and so does a null error, which looks up
            // error_message_null.
            if (stringResId != 0) context.getString(stringResId) else null
        }
        return message
            ?: (serverError?.desc ?: getString2(R.string.error_generel, (serverError?.code ?: "")))
    }

    fun getString2(resId: Int, vararg args: Any): String {
        return context.getString(resId, *args)
    }


    fun setLanguage(newLang: AppLang) {
        preferences.setLanguage(newLang)
        Lokalise.setLocale(newLang.code)
        context = LokaliseContextWrapper.wrap(context)
    }
}
