/*
 * Holds the height, width, margin, padding, display, focus and alignment settings that the view
 * style classes in this package inherit.
 */
package inapp.style

import com.moengage.inapp.internal.model.enums.ViewAlignment
import inapp.model.Margin
import inapp.model.Padding

internal open class InAppStyle(
    val height: Double,
    val width: Double,
    val margin: Margin,
    val padding: Padding,
    val display: Boolean,
    val focusable: Boolean,
    val viewAlignment: ViewAlignment
) {
    /**
     * Subclasses call this copy constructor with an existing style. It copies all seven fields,
     * and Margin and Padding are shared references rather than duplicates.
     */
    constructor(inAppStyle: InAppStyle) : this(
        height = inAppStyle.height,
        width = inAppStyle.width,
        margin = inAppStyle.margin,
        padding = inAppStyle.padding,
        display = inAppStyle.display,
        focusable = inAppStyle.focusable,
        viewAlignment = inAppStyle.viewAlignment
    )

    /**
     * Labels the focusable field as isFocusable; subclasses append this string after their own
     * fields.
     */
    override fun toString(): String {
        return "InAppStyle(" +
                "height=$height, " +
                "width=$width, " +
                "margin=$margin, " +
                "padding=$padding, " +
                "display=$display, " +
                "isFocusable=$focusable, " +
                "viewAlignment=$viewAlignment" +
                ")"
    }
}
