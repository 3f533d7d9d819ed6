package com.solvofen.lumiapp.common.presentation.shared

import android.view.View
import androidx.compose.runtime.DisposableEffectScope
/* the imports of kinds 1 and 2, which wait (below)
import androidx.compose.runtime.F0_2
*/
import androidx.compose.ui.graphics.GraphicsLayerScope
/*
import androidx.navigation.compose.I_2
*/
import app.lambdas2.SwitchLambda
import spotlight.SpotlightWindow

// Shared callback body; kind selects which of the callbacks runs
class CallbackDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : Function1<Any?, Any> {
    /**
     * kind 0 handles search text, kind 1 a graphics layer, and any other kind the spotlight
     * window.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val text = p1 as String
                // The clear icon is shown only while there is text
                (target as AppSearchView).binding.imgClearSearch.visibility =
                    if (text.isEmpty()) View.GONE else View.VISIBLE
                (payload as (String) -> Unit).invoke(text)
                Unit
            }

            /* kind 1 sets a graphics layer through obfuscated setters (`h`, `a`) and kind 2 is the spotlight window's
               effect, whose result `I_2` is the pending DisposableEffectHandler; no built file asks for them
            1 -> {
                val scope0 = p1 as GraphicsLayerScope
                // Values are read as Number and converted to Float, so any numeric type works.
                scope0.h(((target as F0_2).value as Number).toFloat())
                scope0.a(((payload as F0_2).value as Number).toFloat())
                Unit
            }
            else -> {
                p1 as DisposableEffectScope
                val window = target as SpotlightWindow
                // A still-attached window is disposed first so the same view isn't added twice.
                if (window.attached) window.dispose()
                val params = window.layoutParams
                window.windowManager.addView(window, params)
                // Must follow addView so the next run disposes before re-adding.
                window.attached = true
                I_2(1, payload as () -> Unit, window)
            }
            */
            else -> Unit
        }
    }
}
