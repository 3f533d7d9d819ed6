/*
 * Adds a click handler with a Material ripple whose boundedness and radius are chosen per call,
 * plus a shortcut for the unbounded ripple used around small icons.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp

fun Modifier.clickable(
    bounded: Boolean = true,
    rippleRadius: Dp = Dp.Unspecified,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // Dp.Unspecified leaves the ripple at its default size.
    val rippleIndication = ripple(bounded = bounded, radius = rippleRadius)
    val interaction = remember { MutableInteractionSource() }
    // The named interactionSource and indication arguments make this call resolve to the
    // foundation clickable instead of recursing into this overload.
    then(
        Modifier.clickable(
            interactionSource = interaction,
            indication = rippleIndication,
            enabled = enabled,
            onClick = onClick
        )
    )
}

/**
 * An unbounded ripple of [rippleRadius] around the element, as for icon buttons.
 */
fun Modifier.rippleClickable(onClick: () -> Unit, rippleRadius: Dp, enabled: Boolean = true): Modifier =
    clickable(bounded = false, rippleRadius = rippleRadius, enabled = enabled, onClick = onClick)
