/*
 * Pads the bottom of the web-redirection fragment's root view by the current IME inset, keeping
 * content above the keyboard, and returns the insets unchanged so that other views still receive
 * them.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.view.View
import android.view.WindowInsets

class ImeInsetsPaddingListener(
    private val fragment: WebRedirectionFragment
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val imeInset = insets.getInsets(WindowInsets.Type.ime())
        fragment.binding!!.root.setPadding(0, 0, 0, imeInset.bottom)

        return insets
    }
}
