/*
 * Moves the picker's selection to a snapped position, redrawing only the old and new rows, and
 * does nothing when the position is unchanged.
 */
package com.solvofen.lumiapp.common.presentation.timepicker

class SelectionUpdater(
    private val timePicker: LumiTimePicker,
    private val position: Int,
) : Runnable {

    override fun run() {
        with(timePicker) {
            val previousIndex = adapter.selectedIndex
            if (position != previousIndex) {
                adapter.selectedIndex = position
                adapter.notifyItemChanged(previousIndex, Unit)
                adapter.notifyItemChanged(position, Unit)
            }
        }
    }
}
