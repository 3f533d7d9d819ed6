/*
 * Holds a margin plus width and height; as a data class, it compares by value.
 */
package inapp.style

import inapp.model.Margin

internal data class HtmlNudgeStyle(
    val margin: Margin,
    val width: Double,
    val height: Double
)
