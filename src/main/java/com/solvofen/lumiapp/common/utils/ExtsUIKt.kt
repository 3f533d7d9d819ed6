/*
 * Android view helpers for field errors, dimension lookup, keyboard hiding and text styling. Both
 * error helpers set an error, may shake the field with the shared shake animation, and attach a
 * text watcher that clears the error on the next edit and then removes itself.
 */
package com.solvofen.lumiapp.common.utils

import android.content.Context
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.solvofen.lumiapp.R

fun TextInputLayout.animateDatePickerError() {
    error = "ERROR"
    playShakeAnimation()

    // The callback's second argument is the watcher to detach.
    val textWatcher = AfterTextChangedWatcher { _, listener ->
        error = null
        // Detach the watcher once the error has been cleared
        post {
            // Posted so removal runs after the current text-change callback returns.
            editText?.removeTextChangedListener(listener)
        }
    }

    editText?.addTextChangedListener(textWatcher)
}


fun Context.getDimensionPixelSize2(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

fun hideKeyboard(fragmentActivity: FragmentActivity?){
    val inputMethodManager = fragmentActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Without a focused view there is no window token to hide the keyboard from.
    if (fragmentActivity.currentFocus != null) {
        inputMethodManager.hideSoftInputFromWindow(fragmentActivity.currentFocus?.windowToken, 0)
    }
}

fun TextView.setTextAppearanceCompat(resId: Int) {
    // The one-argument overload exists only from API 23.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(resId)
    } else {
        @Suppress("DEPRECATION")
        setTextAppearance(context, resId)
    }
}

fun View.playShakeAnimation() {
    val anim = AnimationUtils.loadAnimation(context, R.anim.shake_animation_xml)
    startAnimation(anim)
}

fun TextInputLayout.showError(error: String?) {
    // A null error skips the shake and leaves isErrorEnabled as it was.
    error?.let {
        playShakeAnimation()
        isErrorEnabled = true
    }
    this.error = error

    val textWatcher = AfterTextChangedWatcher { _, listener ->
        isErrorEnabled = false
        this.error = null
        post {
            editText?.removeTextChangedListener(listener)
        }
    }
    editText?.addTextChangedListener(textWatcher)
}
