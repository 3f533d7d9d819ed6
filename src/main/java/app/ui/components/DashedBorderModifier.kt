/*
 * Produces a composed modifier. Inside composition it remembers a DashedBorderDrawer keyed on the
 * shape, the three Dp values and the brush, then appends drawWithCache with that drawer. It is
 * written directly against the Composer group API, so each start call must stay paired with its
 * end call.
 */
package app.ui.components

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

class DashedBorderModifier(
    private val shape: CornerBasedShape,
    private val strokeWidth: Dp,
    private val dashLength: Dp,
    private val gapLength: Dp,
    private val brush: Brush
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(p1: Modifier, composer: Composer, changed: Int): Modifier {
        // The outer and inner replaceable groups close at the two endReplaceableGroup calls below.
        // Their keys must match so the remembered slot is found again on recomposition.
        composer.startReplaceableGroup(-635642968)

        // The drawer is rebuilt only when one of its inputs changes
        composer.startReplaceableGroup(1373749741)
        // The non-short-circuit or makes every changed call run each time. Each call records its
        // input in the slot table, so skipping one would misalign later slots.
        val invalid = composer.changed(shape) or
            composer.changed(strokeWidth.value) or
            composer.changed(dashLength.value) or
            composer.changed(gapLength.value) or
            composer.changed(brush)
        var drawer = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, as on the first composition.
        if (invalid || drawer === Composer.Empty) {
            drawer = DashedBorderDrawer(shape, strokeWidth, dashLength, gapLength, brush)
            composer.updateRememberedValue(drawer)
        }
        @Suppress("UNCHECKED_CAST")
        val onBuildDrawCache = drawer as (CacheDrawScope) -> DrawResult
        composer.endReplaceableGroup()

        // A new drawer instance is a new callback, which makes drawWithCache rebuild its cache.
        val result = p1.then(Modifier.drawWithCache(onBuildDrawCache))
        composer.endReplaceableGroup()
        return result
    }
}
