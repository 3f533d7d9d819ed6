/*
 * Supplies a Compose Shape whose outline is rebuilt in one reused Path from two squares twice the
 * tail size, each given an angle pair, plus points and the box corners. Width and height are read
 * from the Long size via SizeUtils, and the tail dimension is converted with the given density.
 * The Rtl branch runs the Ltr steps mirrored horizontally.
 */
package inapp.shape

import com.solvofen.lumiapp.designsystem.foundation.Dimens
import unit.density.ScreenDensity

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection

import io.realm.h_2

import geometry.RectFactory
import geometry.SizeFactory
import geometry.SizeUtils

internal class BubbleShape : Shape {

    init {
        @Suppress("UNUSED_VARIABLE")
        val cornerRadius = Dimens.cornerRadius
    }

    /**
     * There is one Path per shape, and every returned Outline.Generic wraps this same object.
     */
    private val path: Path = Path()

    /**
     * Creates the outline of this [BubbleShape] within [size]. The shape is mirrored
     * when [layoutDirection] is Rtl; [density] converts the tail size to pixels.
     */
    override fun a(size: Long, layoutDirection: LayoutDirection, density: ScreenDensity): Outline {
        val arrowTopCenter = density.toPx(Dimens.tailSize)
        // Example: a tail of 8px gives 16, so on width 100 the first Ltr h_2.b call receives 84
        // and -8, with a 16 by 16 size.
        val radius2 = 2 * arrowTopCenter
        val width = SizeUtils.width(size)
        val height = SizeUtils.height(size)
        path.j()
        if (layoutDirection === LayoutDirection.Ltr) {
            path.r(
                    RectFactory.create(h_2.b(width - radius2, -arrowTopCenter), SizeFactory.create(radius2, radius2)),
                    0.0f,
                    90.0f
            )
            path.p(arrowTopCenter, arrowTopCenter)
            path.r(
                    RectFactory.create(h_2.b(0.0f, arrowTopCenter), SizeFactory.create(radius2, radius2)),
                    270.0f,
                    -90.0f
            )
            path.p(0.0f, height)
            path.p(width, height)
            path.p(width, 0.0f)
        } else {
            // Mirror of the Ltr branch: x arguments become width minus x, square origins are
            // placed so the squares reflect too, and the angle pairs change to match.
            path.r(
                    RectFactory.create(h_2.b(0.0f, -arrowTopCenter), SizeFactory.create(radius2, radius2)),
                    180.0f,
                    -90.0f
            )
            path.p(width - arrowTopCenter, arrowTopCenter)
            path.r(
                    RectFactory.create(h_2.b(width - radius2, arrowTopCenter), SizeFactory.create(radius2, radius2)),
                    270.0f,
                    90.0f
            )
            path.p(width, height)
            path.p(0.0f, height)
            path.p(0.0f, 0.0f)
        }
        return Outline.Generic(path)
    }
}
