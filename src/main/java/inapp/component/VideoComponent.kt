/*
 * Video component that gives the base no accessibility data and keeps it per static image type
 * instead; its string puts this map first, then the base string.
 */
package inapp.component

import accessibility.AccessibilityData
import com.moengage.inapp.internal.model.enums.InAppStaticImageType
import inapp.style.InAppStyle

internal class VideoComponent(content: String?, style: InAppStyle, val staticAccessibilityData: Map<InAppStaticImageType, AccessibilityData>) : InAppComponent(content, style, null) {
    override fun toString(): String {
        return "VideoComponent(" +
                "staticAccessibilityData=$staticAccessibilityData)," +
                " ${super.toString()}"
    }
}
