/*
 * Copies the base style's geometry and flags, and adds a container border, background, animation,
 * display size and content alignment. Of these five, only contentAlignment is non-nullable.
 */
package inapp.style

import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.ViewAlignment
import inapp.model.Animation
import inapp.model.Background
import inapp.model.BorderStyle

internal class ContainerStyle(
    inAppStyle: InAppStyle, val border: BorderStyle?,
    val background: Background?,
    val animation: Animation?,
    val displaySize: DisplaySize?,
    val contentAlignment: ViewAlignment
) : InAppStyle(inAppStyle) {

    /**
     * Nullable members that are absent print as null, and the InAppStyle description follows after
     * a space.
     */
    override fun toString(): String {
        return "ContainerStyle(" +
                "border=$border, " +
                "background=$background, " +
                "animation=$animation, " +
                "displaySize=$displaySize, contentAlignment=$contentAlignment" +
                ") " +
                super.toString()
    }
}
