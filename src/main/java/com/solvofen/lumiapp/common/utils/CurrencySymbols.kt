/*
 * Maps a currency code to a glyph drawn with iconFontFamily; matching ignores case, and other
 * codes return unchanged, so "usd" stays "usd".
 */
package com.solvofen.lumiapp.common.utils

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.solvofen.lumiapp.R
import java.util.Locale

object CurrencySymbols
{
    val iconFontFamily = FontFamily(Font(R.font.solvofen_icons_fo))
    fun toCurrencySymbol(currencyCode: String): String = when
    (
        currencyCode.uppercase(Locale.ROOT)
    )
    {
        "SAR" -> "\ue900"
        else -> currencyCode
    }
}
