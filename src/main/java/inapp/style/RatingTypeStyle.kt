/*
 * Extends the rating base with a rating type. It declares no toString, so the InAppStyle string is
 * used.
 */
package inapp.style

import com.moengage.inapp.internal.model.enums.RatingType
import inapp.model.BorderStyle

internal class RatingTypeStyle(
    inAppStyle: InAppStyle,
    border: BorderStyle?,
    realHeight: Double,
    ratingCount: Int,
    val ratingType: RatingType
) : BaseRatingStyle(inAppStyle = inAppStyle, border, realHeight, ratingCount) {

}
