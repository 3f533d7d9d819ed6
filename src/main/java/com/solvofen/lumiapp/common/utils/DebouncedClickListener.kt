/*
 * Wraps a click callback so that clicks arriving within 500 ms of the last accepted click are
 * dropped.
 */
package com.solvofen.lumiapp.common.utils

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private val intervalMillis: Int = 500

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Only accepted clicks reset the timer. Taps at 1000, 1300 and 1600 ms run at 1000 and
        // 1600, because 1300 is only 300 ms after the last accepted click.
        if (currentTime - lastClickTime < intervalMillis) return

        lastClickTime = currentTime
        onSafeCLick(v)
    }
}
