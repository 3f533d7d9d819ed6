package com.solvofen.lumiapp.common.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Attaches an adapter to this [RecyclerView] and clears its adapter again once the view is detached from the window.
 */
fun <VH : RecyclerView.ViewHolder> RecyclerView.attachAdapter(adapter: RecyclerView.Adapter<VH>) {
    // Each call adds another detach listener, and after a reattach the adapter stays null until
    // this runs again.
    this.adapter = adapter
    //Adding a listener that removes the adapter from the recycler when it leaves the window
    this.addOnAttachStateChangeListener(AdapterDetachListener(this))

}
