/*
 * Produces a composed modifier that makes an element clickable with a ripple of the given
 * boundedness and radius. It keeps one MutableInteractionSource in the slot table so press state
 * persists across recompositions. Start and end group calls must stay paired.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class RippleClickableModifier(
    private val bounded: Boolean,
    private val radius: Dp,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
            composer.startReplaceableGroup(-2082290763)
            // The ripple indication is created on every call and is not remembered.
            val indication = ripple(bounded = bounded, radius = radius)

            // Remembered interaction source, kept across recompositions
            composer.startReplaceableGroup(1812652193)
            var remembered = composer.rememberedValue()
            // The interaction source has no keys, so it is created once and kept even when
            // bounded, radius, enabled or onClick change.
            if (remembered === Composer.Empty) {
                remembered = MutableInteractionSource()
                composer.updateRememberedValue(remembered)
            }
            val interactionSource = remembered as MutableInteractionSource
            composer.endReplaceableGroup()

            // With enabled false, clickable ignores taps and shows no ripple.
            val clickable = Modifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = onClick,
            )

            // The click handling is appended after the incoming modifier chain, so it applies
            // within any size or padding set earlier.
            val result = modifier.then(clickable)
            composer.endReplaceableGroup()
            return result
        }
}
