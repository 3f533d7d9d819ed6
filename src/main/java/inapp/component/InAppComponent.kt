/*
 * Base holder for in-app components, with nullable content, a required style and nullable
 * accessibility data, all fixed at construction and printed by toString.
 */
package inapp.component

import accessibility.AccessibilityData
import inapp.style.InAppStyle

internal open class InAppComponent(
    val content: String?,
    val style: InAppStyle,
    val accessibilityData: AccessibilityData?,
) {
    override fun toString(): String {
        return "InAppComponent(" +
                "content=" + content +
                ", style=" + style +
                ", accessibilityData=" + accessibilityData +
                ")"
    }
}
