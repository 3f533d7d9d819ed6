/*
 * Renders the partners section below a highlighted rectangle through direct Composer calls. Two
 * remembered values feed it: a size listener bound to the listing fragment's
 * onMeasuredSpotlightHeight, and an offset lambda that places the section at the rectangle's
 * rounded bottom edge. Each is rebuilt only when its input changes, so recomposition with the same
 * fragment and rect reuses both.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.solvofen.lumiapp.home.partners.PartnersSection
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import kotlin.math.roundToInt

internal class SpotlightContent(
    private val listingFragment: PromoCodesListingFragment,
) : h9.o_2 {

    override fun invoke(scope: Any?, target: Any?, composer: Any?, changed: Any?): Any {
        val rect = target as Rect
        val currentComposer = composer as Composer
        var dirty = (changed as Number).toInt()
        // When the caller supplied no change bits for the rect, they are computed here: 32 if the
        // composer sees a changed rect, 16 if not.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (currentComposer.changed(rect)) 32 else 16
        }
        // The body is skipped only when the masked flags equal 144, which requires the 16 bit
        // meaning the rect is unchanged, and the composer also allows skipping.
        if ((dirty and 0x91) == 144 && currentComposer.skipping) {
            currentComposer.skipToGroupEnd()
        } else {
            currentComposer.startReplaceGroup(273442838)
            val fragmentChanged = currentComposer.changedInstance(listingFragment)
            var sizeListener = currentComposer.rememberedValue()
            if (fragmentChanged || sizeListener === Composer.Empty) {
                val listener: (IntSize) -> Unit = listingFragment::onMeasuredSpotlightHeight
                sizeListener = listener
                currentComposer.updateRememberedValue(sizeListener)
            }
            currentComposer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            val measuredModifier = Modifier.onSizeChanged(sizeListener as (IntSize) -> Unit)

            currentComposer.startReplaceGroup(273448334)
            // Example: with changed 0 and a new rect, dirty becomes 32; 32 and 0x91 is 0, so
            // nothing is skipped, and 32 and 0x70 is 32, so a fresh offset lambda is stored.
            val rectChanged = (dirty and 0x70) == 32
            var offsetProvider = currentComposer.rememberedValue()
            if (rectChanged || offsetProvider === Composer.Empty) {
                val provider: Density.() -> IntOffset = { IntOffset(0, rect.bottom.roundToInt()) }
                offsetProvider = provider
                currentComposer.updateRememberedValue(offsetProvider)
            }
            currentComposer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            val offset = offsetProvider as Density.() -> IntOffset

            // Partners section placed relative to the highlighted target.
            PartnersSection(
                measuredModifier
                    .offset(offset)
                    .padding(horizontal = Dimens.MarginSmall)
                    .fillMaxWidth(),
                currentComposer,
                0
            )
        }
        return Unit
    }
}
