/*
 * Adds a nullable border, a real height and a rating count to a copy of the shared style, for
 * rating styles to build on.
 */
package inapp.style

import inapp.model.BorderStyle

internal open class BaseRatingStyle(
    inAppStyle: InAppStyle,
    val border: BorderStyle?,
    val realHeight: Double,
    val ratingCount: Int,
) : InAppStyle(inAppStyle) {

}
