/*
 * Maps each button style to a composable through the abstract Render. A caller picks a constant
 * and calls Render with one fixed set of seven arguments. Each constant forwards only the
 * arguments its target component accepts, and the two text-link constants differ in icon and link
 * type.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ActionButton
import app.ui.components.TextLink

enum class DsButtonStyle {
    /**
     * The only style that forwards all seven arguments, and it passes them to ActionButton.
     */
    FILLED {
        @Composable
        override fun Render(
            text: String,
            onClick: () -> Unit,
            modifier: Modifier,
            drawable: Int,
            isGradient: Boolean,
            isEnabled: Boolean,
            size: DsButtonSize
        ) {
            ActionButton(
                text = text,
                onClick = onClick,
                modifier = modifier,
                iconRes = drawable,
                enabled = isGradient,
                loading = isEnabled,
                size = size
            )
        }
    },

    /**
     * isEnabled is not forwarded, so it has no effect on this style.
     */
    GHOST {
        @Composable
        override fun Render(
            text: String,
            onClick: () -> Unit,
            modifier: Modifier,
            drawable: Int,
            isGradient: Boolean,
            isEnabled: Boolean,
            size: DsButtonSize
        ) {
            GhostButton(
                text = text,
                onClick = onClick,
                modifier = modifier,
                icon = drawable,
                enabled = isGradient,
                size = size
            )
        }
    },

    /**
     * Forwards only text, modifier, onClick and isGradient, so drawable, isEnabled and size change
     * nothing here.
     */
    TEXT_LINK_DEFAULT {
        @Composable
        override fun Render(
            text: String,
            onClick: () -> Unit,
            modifier: Modifier,
            drawable: Int,
            isGradient: Boolean,
            isEnabled: Boolean,
            size: DsButtonSize
        ) {
            TextLink(
                text = text,
                modifier = modifier,
                onClick = onClick,
                underline = isGradient
            )
        }
    },

    /**
     * Adds the icon and the DESTRUCTIVE link type, which carries the theme's destructive color.
     */
    TEXT_LINK_DESTRUCTIVE {
        @Composable
        override fun Render(
            text: String,
            onClick: () -> Unit,
            modifier: Modifier,
            drawable: Int,
            isGradient: Boolean,
            isEnabled: Boolean,
            size: DsButtonSize
        ) {
            TextLink(
                text = text,
                modifier = modifier,
                iconRes = drawable,
                onClick = onClick,
                type = TextLinkType.DESTRUCTIVE,
                underline = isGradient
            )
        }
    };

    /**
     * Marked composable so each override can call other composables, and callers must invoke it
     * from a composition.
     */
    @Composable
    abstract fun Render(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier,
        drawable: Int,
        isGradient: Boolean,
        isEnabled: Boolean,
        size: DsButtonSize
    )
}
