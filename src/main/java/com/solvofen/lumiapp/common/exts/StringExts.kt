/*
 * Uppercases the first character of each word, so "ab cd" becomes "Ab Cd".
 */
package com.solvofen.lumiapp.common.exts

fun String.capitalizeAfterSpace(): String {
    val regex = "\\b(\\w)".toRegex()
    return regex.replace(this) {
        it.value.uppercase()
    }
}
