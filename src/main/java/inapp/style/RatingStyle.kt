/*
 * Extends the rating base with a color and a flag for half-step ratings. It passes the border,
 * height and count up to BaseRatingStyle.
 */
package inapp.style

import inapp.model.BorderStyle
import inapp.model.Color

internal class RatingStyle(
    inAppStyle: InAppStyle,
    border: BorderStyle?,
    val color: Color,
    ratingCount: Int,
    val halfStepAllowed: Boolean,
    realHeight: Double,
) : BaseRatingStyle(inAppStyle = inAppStyle, border, realHeight, ratingCount) {

    /**
     * Leaves ratingCount out of its own fields. BaseRatingStyle does not override toString, so the
     * super call adds only the InAppStyle fields.
     */
    override fun toString(): String {
        return "RatingStyle(" +
                "border=$border, " +
                "color=$color, " +
                "isHalfStepAllowed=$halfStepAllowed, " +
                "realHeight=$realHeight) " + super.toString()
    }
}
