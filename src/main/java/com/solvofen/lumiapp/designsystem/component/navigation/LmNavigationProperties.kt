/*
 * Holds the navigation label styling for the two selection states. The color is a constructor
 * value, while the text style comes from getStyle. getStyle reads the typography composition
 * local, so it must run inside a composition.
 */
package com.solvofen.lumiapp.designsystem.component.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ThemeColors

enum class LmNavigationProperties(
    val contentColor: Color,
) {
    Selected(
        contentColor = ThemeColors.SelectedContent,
    ) {
        @Composable
        override fun getStyle(): TextStyle = LocalAppTypography.current.labelLarge
    },
    UnSelected(
        contentColor = ThemeColors.UnselectedContent,
    ) {
        @Composable
        override fun getStyle(): TextStyle = LocalAppTypography.current.labelSmall
    },
    ;

    companion object

    @Composable
    abstract fun getStyle(): TextStyle
}
