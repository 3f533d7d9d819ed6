/*
 * Adapts a no-argument action into a one-argument callback whose argument type depends on kind.
 * Kind 0 runs the action only when a bottom sheet reaches Hidden and always returns true. Other
 * kinds run it for any keyboard action scope or view and return its Unit result.
 */
package com.solvofen.lumiapp.home.details.ui

import android.view.View
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.ModalBottomSheetValue

class ClickCallbackAdapter(@JvmField val kind: Int, @JvmField val action: () -> Unit) :
    Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                p1 as ModalBottomSheetValue
                if (p1 == ModalBottomSheetValue.Hidden) {
                    action()
                }
                true
            }

            1 -> {
                p1 as KeyboardActionScope
                action()
            }

            else -> {
                p1 as View
                action()
            }
        }
    }

}
