/*
 * Pairs a non-null background and border for a rating icon, replacing the data-class toString with
 * a braced format.
 */
package inapp.style

import inapp.model.Background
import inapp.model.BorderStyle

internal data class RatingIconStyle(
    val background: Background,
    val border: BorderStyle
) {

    override fun toString(): String {
        return "RatingIconStyle{" +
                "background:$background," +
                "border:$border}"
    }
}
