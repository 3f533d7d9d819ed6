package app.user.state

import androidx.compose.ui.graphics.x_2
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.datamap.DataMapBuilder
import app.runtime.SharedHelpers
import k0.e_2

/**
 * Callback holding one boolean: kind 0 stores it as "isForced" in a data map,
 * any other kind paints a background whose colour depends on it.
 */
internal class ToggleLambda(
    val flag: Boolean,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val builder = p1 as DataMapBuilder
                builder.setBoolean(flag, "isForced")
            }
            else -> {
                val scope = p1 as e_2
                val shadowColor =
                    if (flag) {
                        AppColors.highlight
                    } else {
                        x_2.j
                    }
                SharedHelpers.drawShadowOrGlow(scope, shadowColor, 0L, 0L, 0L, null, 0f, 254)
            }
        }
    }
}
