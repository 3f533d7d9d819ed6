// Stand-in for the engagement SDK's (MoEngage) dimension calculator: campaign sizes and margins are
// percentages of the screen (width for left/right, height for top/bottom), resolved to pixels.
package util

import app.config.Dimensions
import payload.Margin
import payload.Spacing

object DimensionCalculator {
    fun calculateDimension(screenDimension: Int, percentage: Double): Int = (percentage * screenDimension / 100).toInt()

    fun calculateSpacing(dimensions: Dimensions, margin: Margin): Spacing = Spacing(
        left = calculateDimension(dimensions.width, margin.left),
        right = calculateDimension(dimensions.width, margin.right),
        top = calculateDimension(dimensions.height, margin.top),
        bottom = calculateDimension(dimensions.height, margin.bottom),
    )
}
