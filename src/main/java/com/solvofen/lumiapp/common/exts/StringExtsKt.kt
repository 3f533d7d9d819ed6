/*
 * Uppercases each word's first character and leaves the rest unchanged.
 */
package com.solvofen.lumiapp.common.exts

fun String.capitalizeWords(): String =
    replace("\\b(\\w)".toRegex()) { it.value.uppercase() }
