/*
 * Specializes the text style for buttons and adds a minimum height. It fixes visibility to VISIBLE
 * and passes maxLines as -1 to TextStyle, so callers cannot set either value. Font, background,
 * border, focused-state style and alignment pass through unchanged.
 */
package inapp.style

import com.moengage.inapp.internal.model.enums.ViewAlignment
import com.moengage.inapp.internal.model.enums.ViewVisibility
import inapp.model.Background
import inapp.model.BorderStyle
import inapp.model.Font

internal class ButtonStyle(
    inAppStyle: InAppStyle,
    font: Font,
    background: Background?,
    border: BorderStyle?,
    val minHeight: Int,
    focusedStateStyle: FocusedStateTextStyle?,
    textAlignment: ViewAlignment
) : TextStyle(
    inAppStyle = inAppStyle,
    font = font,
    background = background,
    border = border,
    visibility = ViewVisibility.VISIBLE,
    maxLines = -1,
    focusedStateStyle = focusedStateStyle,
    textAlignment = textAlignment
) {

    /**
     * Prints minHeight first, then the TextStyle description, which in turn ends with the
     * InAppStyle fields.
     */
    override fun toString(): String {
        return "ButtonStyle(" +
                "minHeight=$minHeight) " + super.toString()
    }

}
