/*
 * Shared formats built on English symbols, so output uses "." and "," whatever the device locale;
 * for example groupingFormat gives "1,234.5" and twoDigitFormat gives "07".
 */
package com.solvofen.lumiapp.common.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberFormats
{
    private val formatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)

    val wholeNumberFormat = DecimalFormat("#", formatSymbols)
    val oneDecimalFormat = DecimalFormat("#.#", formatSymbols)
    val groupingFormat = DecimalFormat("#,###.##", formatSymbols)
    val twoDigitFormat = DecimalFormat("00", formatSymbols)
}
