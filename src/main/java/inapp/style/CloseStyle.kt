/*
 * Adds a close position to a copy of the shared style; toString prints the position before the
 * base fields.
 */
package inapp.style

import com.moengage.inapp.internal.model.enums.ClosePosition

internal class CloseStyle(
    inAppStyle: InAppStyle,
    val position: ClosePosition
) : InAppStyle(inAppStyle) {

    override fun toString(): String {
        return "CloseStyle(" +
                "position=$position), " + super.toString()
    }
}
