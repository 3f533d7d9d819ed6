/*
 * Rating component that passes no content or accessibility data to its base and keeps only a style
 * and an icon map.
 */
package inapp.component

import inapp.style.InAppStyle

internal class CustomRatingComponent(
    style: InAppStyle,
    val ratingIcons: HashMap<*, *>,
) : InAppComponent(null, style, null) {
    /**
     * The base class's whole string is printed under the style label.
     */
    override fun toString(): String {
        return "CustomRatingComponent{" +
                "style=" + super.toString() +
                ",ratingIcons=" + ratingIcons +
                '}'
    }

}
