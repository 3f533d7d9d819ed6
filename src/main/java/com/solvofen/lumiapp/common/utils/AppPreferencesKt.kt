/*
 * Top-level helpers for settings and display text. The factory extensions pair a SharedPreferences
 * key and a default with the matching typed getter and putter in a PreferenceProperty, and reads
 * and writes happen later through that delegate. The formatters build price and duration strings
 * from string resources and plurals, with fallbacks for missing values.
 */
@file:JvmName("AppPreferencesKt")
package com.solvofen.lumiapp.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.solvofen.lumiapp.R

/**
 * The casts pick out the exact receiver-function types PreferenceProperty expects from the
 * overloaded accessors, and the given default is returned while the key is unset.
 */
fun SharedPreferences.booleanPreference(key: String, default: Boolean) =
    PreferenceProperty(
        this,
        key,
        default,
        SharedPreferences::getBoolean as SharedPreferences.(String, Boolean) -> Boolean,
        SharedPreferences.Editor::putBoolean as SharedPreferences.Editor.(String, Boolean) -> SharedPreferences.Editor
    )

/**
 * Every literal "{lang}" occurrence is replaced, and a url without one comes back unchanged.
 */
fun replaceLangPlaceholder(url: String, lang: String): String {
    return url.replace("{lang}", lang)
}

fun getFormattedString(context: Context, msgStr: String?): String =
    context.getString(2132017287, msgStr)

/**
 * A null price puts the dash string in the amount slot, and a null currency goes to
 * toCurrencySymbol as an empty string rather than null.
 */
fun formatPrice(context: Context, priceAmount: Double?, currency: String?): String =
    context.getString(
        R.string.formatter_string,
        CurrencySymbols.toCurrencySymbol(currency.orEmpty()),
        priceAmount?.let { NumberFormats.groupingFormat.format(it) } ?: context.getString(R.string.dash)
    )

/**
 * Text that does not parse as a number, such as "12,5" or "abc", takes the same dash path as a
 * null price, while "12.5" is formatted as 12.5.
 */
fun formatPriceFromString(context: Context, priceAmount: String?, currency: String?): String =
    formatPrice(context, priceAmount?.toDoubleOrNull(), currency)

/**
 * Splits hours into whole days and leftover hours. For example, 5 takes the hours-only branch, 48
 * gives 2 days with no hours, and 50 gives 2 days plus 2 hours joined by the drop-down formatter.
 * An input of 0 takes the hours-only branch with 0 hours.
 */
fun formatDuration(context: Context, hours: Int): String {
    val days = hours / 24
    val remainingHours = hours % 24
    // The string under this raw resource id, held in currency, is the first argument of the outer
    // formatter in every branch.
    val currency = context.getString(2132018617)
    return when {
        days == 0 -> {
            context.getString(
                R.string.formatter_string,
                currency,
                context.formatQuantity(R.plurals.plural_hour, remainingHours)
            )
        }
        remainingHours == 0 -> {
            context.getString(
                R.string.formatter_string,
                currency,
                context.formatQuantity(R.plurals.plural_day, days)
            )
        }
        else -> {
            context.getString(
                R.string.formatter_string,
                currency,
                context.getString(
                    R.string.drop_down_formatter_string,
                    context.formatQuantity(R.plurals.plural_day, days),
                    context.formatQuantity(R.plurals.plural_hour, remainingHours)
                )
            )
        }
    }
}

/**
 * Unset keys read as 0, and unlike booleanPreference the caller cannot choose another default.
 */
fun SharedPreferences.intPreference(key: String) =
    PreferenceProperty(
        this,
        key,
        0,
        SharedPreferences::getInt as SharedPreferences.(String, Int) -> Int,
        SharedPreferences.Editor::putInt as SharedPreferences.Editor.(String, Int) -> SharedPreferences.Editor
    )

fun SharedPreferences.longPreference(key: String) =
    PreferenceProperty(
        this,
        key,
        0L,
        SharedPreferences::getLong as SharedPreferences.(String, Long) -> Long,
        SharedPreferences.Editor::putLong as SharedPreferences.Editor.(String, Long) -> SharedPreferences.Editor
    )

/**
 * Uses a fixed key, and getString with a null default makes an unset value read as null.
 */
fun SharedPreferences.recentBranchesPreference() =
    PreferenceProperty(
        this,
        "recent_branches_search",
        null,
        SharedPreferences::getString as SharedPreferences.(String, String?) -> String?,
        SharedPreferences.Editor::putString as SharedPreferences.Editor.(String, String?) -> SharedPreferences.Editor
    )
