/*
 * Strips every character except whitespace, letters, digits, apostrophes, double quotes, hyphens
 * and ampersands, keeping the remaining characters in order.
 */
package com.solvofen.lumiapp.domain.usecase

object TextSanitizer {
    fun sanitize(text: String): String {
        return buildString {
            for (ch in text) {
                when {
                    ch.isWhitespace() -> append(ch)
                    ch.isLetterOrDigit() -> append(ch)
                    ch == '\'' || ch == '"' || ch == '-' || ch == '&' -> append(ch)
                }
            }
        }
    }
}
