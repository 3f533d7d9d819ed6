/*
 * Builds a focused-state style for text. It copies the background, border and start-focus flag
 * from an existing BaseFocusedStateStyle and adds a font.
 */
package inapp.style

import inapp.model.Font

internal class FocusedStateTextStyle(
    val font: Font,
    baseFocusedStateStyle: BaseFocusedStateStyle
) : BaseFocusedStateStyle(
    baseFocusedStateStyle.background,
    baseFocusedStateStyle.border,
    baseFocusedStateStyle.hasStartFocus,
) {

    override fun toString(): String {
        return "FocusedStateTextStyle(" +
                "font=$font) " + super.toString()
    }
}
