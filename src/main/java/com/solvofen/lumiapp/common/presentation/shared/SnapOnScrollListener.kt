/*
 * Reports the position of a RecyclerView's snapped item, either on every scroll or only when
 * scrolling stops, depending on behavior. The callback runs only when the position differs from
 * the last one reported.
 */
package com.solvofen.lumiapp.common.presentation.shared

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
    val snapHelper: SnapHelper,
    val behavior: Behavior,
    val callback: ((Int) -> Any?)?
) : RecyclerView.OnScrollListener() {
    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Starting at -1 means a first result of "nothing snapped" is not reported.
     */
    private var lastPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // In NOTIFY_ON_SCROLL_STATE_IDLE mode, state changes other than idle are ignored.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapPosition(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifySnapPosition(recyclerView)
        }
    }

    private fun notifySnapPosition(recyclerView: RecyclerView) {
        // Adapter position of the snapped view, or -1 when nothing is snapped
        val layoutManager = recyclerView.layoutManager
        var snapPosition = -1
        if (layoutManager != null) {
            val snapView = snapHelper.findSnapView(layoutManager)
            if (snapView != null) {
                snapPosition = (snapView.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            }
        }
        // Scrolling past positions 2, 2, 3 calls back with 2 and then 3. lastPosition changes even
        // when callback is null.
        if (lastPosition != snapPosition) {
            callback?.invoke(snapPosition)
            lastPosition = snapPosition
        }
    }

}
