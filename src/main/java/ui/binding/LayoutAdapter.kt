/*
 * A concrete BindingListAdapter that inflates every row from the single layout id passed to its
 * constructor.
 */
package ui.binding

import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect

class LayoutAdapter<V : BaseViewModel<out UiEvent, out ViewEffect>, Item : Any>(
    viewModel: V,
    private val layoutId: Int,
) : BindingListAdapter<V, Item>(viewModel) {

    override fun get_LayoutId() = layoutId
}
