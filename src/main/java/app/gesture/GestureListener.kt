package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class GestureListener(
    val owner: GestureTarget,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The tap position is read, but the double tap is only consumed.
        e.x
        owner.javaClass
        e.y
        return true
    }

}
