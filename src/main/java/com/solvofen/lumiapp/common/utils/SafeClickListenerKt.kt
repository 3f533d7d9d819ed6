/*
 * Wraps each click callback in DebouncedClickListener before installing it.
 */
package com.solvofen.lumiapp.common.utils

import android.view.View

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener {
        onSafeClick(it)
    })
}
