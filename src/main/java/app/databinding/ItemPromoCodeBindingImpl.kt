package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.details.ui.PromoCodesListingViewModel
import textinput.TextBindingAdapters

/**
 * A row of the promo codes list (layout `promo_code`): the promotion's name and description; a tap
 * applies its code as the apply button does for a typed one. Bits: 0x1 item, 0x2 view model,
 * 0x4 first bind.
 */
class ItemPromoCodeBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ViewDataBinding(component, root, 0) {

    val nameText = bindings[1] as TextView
    val descriptionText = bindings[2] as TextView

    var item: Promo? = null
    var viewModel: PromoCodesListingViewModel? = null
    private var dirtyFlags = -1L

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null))

    init {
        (bindings[0] as View).tag = null
        nameText.tag = null
        descriptionText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0 } }
        val promo = item
        if (flags and 0x5L != 0L) {
            TextBindingAdapters.setText(nameText, promo?.name?.localized())
            TextBindingAdapters.setText(descriptionText, promo?.description?.localized())
        }
        if (flags and 0x4L != 0L) {
            root.setOnClickListener { item?.let { viewModel?.applyPromoCode(it.code) } }
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /** 15 is the row's promo and 35 the list's view model; other ids return false. */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            15 -> item = value as Promo?
            35 -> viewModel = value as PromoCodesListingViewModel?
            else -> return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or if (variableId == 15) 0x1L else 0x2L }
        notifyPropertyChanged(variableId)
        requestRebind()
        return true
    }
}
