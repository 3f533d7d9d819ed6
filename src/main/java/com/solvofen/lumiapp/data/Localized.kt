/*
 * Holds one value in Arabic and in English, and localized() picks the Arabic one only when the
 * flag says so; by default the flag comes from the device language.
 */
package com.solvofen.lumiapp.data

import com.solvofen.lumiapp.common.managers.AppLang
import java.io.Serializable
import java.util.Locale

data class Localized<T>(
    val ar: T,
    val en: T,
) : Serializable {

    @JvmOverloads
    fun localized(isAr: Boolean = Locale.getDefault().language == AppLang.AR.code) = if (isAr) ar else en

    /**
     * Case-insensitive match on either whole value, not a substring match.
     */
    fun contains(query: String) =
        ar.toString().equals(query, true) || en.toString().equals(query, true)

}
