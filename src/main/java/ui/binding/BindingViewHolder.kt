/*
 * A RecyclerView holder for one data-binding view that is also its own LifecycleOwner.
 */
package ui.binding

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<V : ViewModel, T>(
    val binding: ViewDataBinding,
) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    /**
     * Detaching sets this, and on the next attach the adapter moves to RESUMED instead of STARTED.
     */
    var pendingResume = false

    override val lifecycle = LifecycleRegistry(this)

    init {
        lifecycle.currentState = Lifecycle.State.INITIALIZED
    }

}
