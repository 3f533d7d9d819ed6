/*
 * Adds a nullable border, a real height and a real width to a copy of the shared style.
 */
package inapp.style

import inapp.model.BorderStyle

internal class ImageStyle(
    inAppStyle: InAppStyle,
    val border: BorderStyle?,
    val realHeight: Double,
    val realWidth: Double

) : InAppStyle(inAppStyle) {

    /**
     * Prints its own fields before the base InAppStyle fields.
     */
    override fun toString(): String {
        return "ImageStyle(" +
                "border=$border, " +
                "realHeight=$realHeight, " +
                "realWidth=$realWidth) " + super.toString()
    }
}
