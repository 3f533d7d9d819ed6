package app.runtime

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Small helpers the toString, hashCode and draw lambdas share. The draw helpers take the
 * arguments in the order Compose's draw calls do, with [mask] telling, one bit a parameter, which
 * ones keep their default (bit set) and which the caller gave.
 */
object SharedHelpers {

    /** The builder's text followed by both texts. */
    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()

    /** The builder's text followed by the value and the closing character. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, suffix: Char): String =
        builder.append(value).append(suffix).toString()

    /** [text] followed by [value] (a message ending in the value it names). */
    @JvmStatic
    fun concat(value: Any?, text: String): String = text + value

    /** The text of a colour held as its packed value, as [Color]'s toString gives it. */
    @JvmStatic
    fun colorText(value: Long): String = Color(value.toULong()).toString()

    /** One step of a generated hashCode: adds the hash of a Long field, then multiplies. */
    @JvmStatic
    fun mixHash(result: Int, multiplier: Int, value: Long): Int =
        (result + value.hashCode()) * multiplier

    /** Fills [path] with [color]. */
    @JvmStatic
    fun drawPathFilled(scope: DrawScope, path: Path, color: Color) {
        scope.drawPath(path, color)
    }

    /**
     * A rounded rectangle of [color]; with bits 1..5 of [mask] set it fills the whole draw area.
     */
    @JvmStatic
    fun drawShadowOrGlow(
        scope: DrawScope,
        color: Color,
        topLeft: Offset,
        size: androidx.compose.ui.geometry.Size,
        cornerRadius: CornerRadius,
        style: DrawStyle?,
        alpha: Float,
        mask: Int,
    ) {
        val origin = if (mask and 2 != 0) Offset.Zero else topLeft
        scope.drawRoundRect(
            color = color,
            topLeft = origin,
            size = if (mask and 4 != 0) scope.size.let { androidx.compose.ui.geometry.Size(it.width - origin.x, it.height - origin.y) } else size,
            cornerRadius = if (mask and 8 != 0) CornerRadius.Zero else cornerRadius,
            style = if (mask and 16 != 0) Fill else style ?: Fill,
            alpha = if (mask and 32 != 0) 1f else alpha,
        )
    }

    /** A line of [color]; bits 4 and 5 of [mask] keep the default cap and path effect. */
    @JvmStatic
    fun drawLineWithDefaults(
        scope: DrawScope,
        color: Color,
        start: Offset,
        end: Offset,
        strokeWidth: Float,
        cap: Int,
        pathEffect: PathEffect?,
        mask: Int,
    ) {
        scope.drawLine(
            color = color,
            start = start,
            end = end,
            strokeWidth = if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
            cap = if (mask and 16 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
            pathEffect = if (mask and 32 != 0) null else pathEffect,
        )
    }
}
