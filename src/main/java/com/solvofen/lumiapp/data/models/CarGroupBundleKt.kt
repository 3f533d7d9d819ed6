@file:JvmName("CarGroupBundleKt")

package com.solvofen.lumiapp.data.models

/**
 * Uses joinToString's default ", " separator, e.g. "GPS, Child seat". An empty iterable gives an
 * empty string.
 */
fun Iterable<CarAddOn>.formatAddons() = joinToString {
    it.name.localized()
}

/**
 * Returns English names of add-ons separated by `,`
 */
@Suppress("unused")
fun Iterable<CarAddOn>.formatAddonsAnalytics() = joinToString(separator = ",") { it.name.en }

/**
 * Returns a user-friendly representation of car model year included in the given list of [CarGroupDetailed].
 * Returns the first model year, a `-`, and the last two characters of the last model year.
 */
fun Iterable<CarGroupDetailed>.formatModelYears(): String = "${firstOrNull()?.carGroup?.modelYear ?: ""}" +
        "-${lastOrNull()?.carGroup?.modelYear?.takeLast(2) ?: ""}"

/** One add-on's name as [formatAddons] joins it. */
fun addonDisplayName(addOn: CarAddOn): String = addOn.name.localized()

/** One add-on's English name as [formatAddonsAnalytics] joins it. */
fun CarAddOn.addonAnalyticsName(): String = name.en
