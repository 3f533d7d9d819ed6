/*
 * Every input is cast unchecked, so callers must pass a ModalBottomSheetValue when arity is 0 and
 * a Density otherwise; both sheet-state branches return true, so no state change is refused.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

// arity 0: confirms sheet state changes and notifies when hidden; otherwise computes a horizontal offset
class ModalSheetHandler(val arity: Int, val callback: () -> Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        if (arity != 0) {
            val density = p1 as Density
            val floatValue = (callback() as Number).toFloat()
            // For example, a callback value of 0.5 gives half of 40dp in pixels; negative values
            // clamp to 0, and toInt truncates any fraction.
            val offsetX = if (floatValue < 0.0f) 0.0f else with(density) { 40.dp.toPx() } * floatValue
            return IntOffset(offsetX.toInt(), 0)
        } else if ((p1 as ModalBottomSheetValue) != ModalBottomSheetValue.Hidden) {
            return true
        } else {
            callback()
            return true
        }
    }
}
