/*
 * Clears the watched RecyclerView's adapter once the view it listens on leaves the window;
 * attaching does nothing.
 */
package com.solvofen.lumiapp.common.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdapterDetachListener(private val recyclerView: RecyclerView) : View.OnAttachStateChangeListener
{
    override fun onViewAttachedToWindow(v: View)
    {
        //Do nothing
    }

    override fun onViewDetachedFromWindow(v: View)
    {
        recyclerView.adapter = null
    }
}
