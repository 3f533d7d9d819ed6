/*
 * View extensions for form feedback, the soft keyboard, dimensions and text callbacks.
 * markLayoutInvalid combines the error text with shakeLayout and a one-shot watcher that clears
 * the error on the next edit.
 */
package com.solvofen.lumiapp.common.utils

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.DimenRes
import com.google.android.material.textfield.TextInputLayout
import com.solvofen.lumiapp.R

fun TextInputLayout.markLayoutInvalid() {
    error = "ERROR"
    shakeLayout()
    // Removal is posted so that it runs after the current text-change dispatch, not while the
    // watchers are being notified.
    editText?.addTextChangedListener(AfterTextChangedWatcher { _, listener ->
        error = null
        // the watcher detaches itself once the first change has cleared the error
        post { editText?.removeTextChangedListener(listener) }
    })
}

/**
 * Returns whole pixels, because Android rounds the scaled dimension and makes any nonzero size at
 * least 1 px.
 */
fun Context.dimenToPixels(@DimenRes id: Int) =
    resources.getDimensionPixelSize(id)

fun Activity?.hideKeyboard() {
    val imm = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Does nothing when no view in the window holds focus, since the window token comes from the
    // focused view.
    if (this?.currentFocus != null) {
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }
}

fun EditText.addTextChangedCallback(onTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun afterTextChanged(p0: Editable?) = Unit

        // Runs on every text change, including programmatic setText, and passes the whole current
        // text rather than only the changed range.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            onTextChanged(p0.toString())
        }
    })
}

/**
 * The animation is loaded again on each call and replaces any animation already running on the
 * layout.
 */
fun TextInputLayout.shakeLayout() {
    startAnimation(
        AnimationUtils.loadAnimation(
            context,
            R.anim.shake_vertical_animation
        )
    )
}
