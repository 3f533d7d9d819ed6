/*
 * Namespaces the ScreenSize enum, whose constants are ordered SMALL, MEDIUM, LARGE by ordinal.
 */
package com.solvofen.lumiapp.common.ui

object ScreenSizeUtils {
    enum class ScreenSize {
        SMALL, MEDIUM, LARGE
    }
}
