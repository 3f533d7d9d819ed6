/*
 * Adds font, optional background and border, visibility, a maximum line count, an optional
 * focused-state style and text alignment to a copy of the shared style. ButtonStyle extends it
 * with fixed visibility and line values.
 */
package inapp.style

import com.moengage.inapp.internal.model.enums.ViewAlignment
import com.moengage.inapp.internal.model.enums.ViewVisibility
import inapp.model.Background
import inapp.model.BorderStyle
import inapp.model.Font

internal open class TextStyle(
    inAppStyle: InAppStyle,
    val font: Font,
    val background: Background?,
    val border: BorderStyle?,
    val visibility: ViewVisibility,
    val maxLines: Int,
    val focusedStateStyle: FocusedStateTextStyle?,
    val textAlignment: ViewAlignment
) : InAppStyle(inAppStyle) {
    /**
     * A non-null focusedStateStyle is printed inline through FocusedStateTextStyle.toString, and a
     * null one prints as null. The InAppStyle fields come last.
     */
    override fun toString(): String {
        return "TextStyle(" +
                "font=$font, " +
                "background=$background, " +
                "border=$border, " +
                "visibility=$visibility, " +
                "maxLines=$maxLines, " +
                "focusedStateStyle=$focusedStateStyle, " +
                "textAlignment=$textAlignment" +
                ") " +
                super.toString()
    }
}
