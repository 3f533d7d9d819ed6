package ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.customview.poolingcontainer.addPoolingContainerListener
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ListAdapter
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect

/**
 * List adapter whose items are bound through data binding.
 * @param viewModel View model which is bound to each item
 */
abstract class BindingListAdapter<V : BaseViewModel<out UiEvent, out ViewEffect>, T : Any>(
    private val viewModel: V,
) : ListAdapter<T, BindingViewHolder<ViewModel, T>>(DiffCallback()) {

    /**
     * Every live holder is kept here so destroy() can also reach detached ones; a released holder
     * leaves the list.
     */
    val items = ArrayList<BindingViewHolder<ViewModel, T>>()

    override fun onBindViewHolder(holder: BindingViewHolder<ViewModel, T>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        // Data binding variable ids of the view model and the item
        binding.setVariable(35, viewModel)
        // A null item leaves the previous item variable bound to the row.
        if (item != null) {
            binding.setVariable(15, item)
        }
        // Binding runs now rather than on the next frame, so recycled rows never show stale
        // values.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewModel, T> {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), get_LayoutId(), parent, false)!!
        return BindingViewHolder<ViewModel, T>(binding).also {
            // Each holder is its own lifecycle owner, so observers in the row follow attach and
            // detach.
            binding.lifecycleOwner = it
            it.lifecycle.currentState = Lifecycle.State.CREATED
            items.add(it)
            // A holder the pool discards (or the list lets go of) is destroyed and dropped here.
            binding.root.addPoolingContainerListener { it.lifecycle.currentState = Lifecycle.State.DESTROYED; items.remove(it) }
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<ViewModel, T>) {
        holder.run {
            // A holder that was detached before goes straight to RESUMED on reattach; a fresh one
            // stops at STARTED.
            if (pendingResume) {
                lifecycle.currentState = Lifecycle.State.RESUMED
                pendingResume = false
            } else {
                lifecycle.currentState = Lifecycle.State.STARTED
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<ViewModel, T>) {
        holder.run {
            pendingResume = true
            lifecycle.currentState = Lifecycle.State.CREATED
        }
    }

    /**
     * DESTROYED removes the observers tied to each holder.
     */
    fun destroy() {
        items.forEach {
            it.lifecycle.currentState = Lifecycle.State.DESTROYED
        }
    }

    protected abstract fun get_LayoutId(): Int
}
