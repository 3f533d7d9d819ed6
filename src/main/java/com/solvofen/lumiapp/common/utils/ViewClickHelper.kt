package com.solvofen.lumiapp.common.utils

import android.view.View

/**
 * Click wiring for views: a plain click, or a single click that drops repeats within the debounce
 * interval of [DebouncedClickListener].
 */
object ViewClickHelper {

    fun setOnClick(view: View, onClick: () -> Unit) {
        view.setOnClickListener { onClick() }
    }

    fun setOnSingleClickListener(view: View, onClick: () -> Unit) {
        view.setSafeOnClickListener { onClick() }
    }
}

/** A plain click, as [ViewClickHelper.setOnClick]. */
fun View.setOnClick(onClick: () -> Unit) = ViewClickHelper.setOnClick(this, onClick)
