/*
 * Binds a summary row with two text views to three string properties. Each setter stores its
 * value, sets one dirty bit and requests a rebind. executeBindings clears the bits under the lock,
 * rewrites titleView from amount when bit 0x2 or 0x8 is set, and rewrites amountView from subtitle
 * and title when bit 0x1, 0x4 or 0x8 is set. No observable fields are registered, so only the
 * setters and invalidateAll trigger updates.
 */
package app.databinding

import adapters.TextViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.utils.formatPriceFromString
import textinput.TextBindingAdapters

/**
 * Slot 0 is the root layout and slots 1 and 2 are the two text views passed to the superclass.
 * Slot 3 is found by id through sViewsWithIds.
 */
class SummaryBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemSummaryBinding(bindingComponent, root, bindings[1] as TextView, bindings[2] as TextView) {

    // 0x1: priceCurrency, 0x2: title, 0x4: priceCountry, 0x8: first binding
    @JvmField
    var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    /**
     * Clears the mapping tags and sets the first-binding bit 0x8, so the first pass writes both
     * views.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        titleView.tag = null
        amountView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val priceCurrency = subtitle
        val title = amount
        val priceCountry = this.title
        val amountFlags = dirtyFlags and 0xdL
        val titleFlags = dirtyFlags and 0xaL
        // The title text is resolved only when its mask bits are set; otherwise it stays null and
        // is not applied.
        val titleText = if (titleFlags != 0L) titleView.resources.getString(R.string.arg_nbsp_nbsp_arg, title) else null
        if (titleFlags != 0L) {
            TextBindingAdapters.setText(titleView, titleText)
        }
        if (amountFlags != 0L) {
            val amountView = this.amountView
            val format = amountView.resources.getString(2132018859)
            // If the format, subtitle or title is null, amountView keeps whatever text it had.
            if (format != null && priceCurrency != null && priceCountry != null) {
                val context = amountView.context
                val amountText = String.format(format, formatPriceFromString(context, priceCurrency, priceCountry))
                TextBindingAdapters.setText(amountView, amountText)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Variable ids 5, 24 and 2 go to setSubtitle, setAmount and setTitle. Any other id returns
     * false, telling the caller it was not handled.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (5 == variableId) {
            setSubtitle(value as String?)
        } else if (24 == variableId) {
            setAmount(value as String?)
        } else {
            if (2 != variableId) {
                return false
            }
            setTitle(value as String?)
        }
        return true
    }

    override fun setTitle(priceCountry: String?) {
        title = priceCountry
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    override fun setSubtitle(priceCurrency: String?) {
        subtitle = priceCurrency
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    override fun setAmount(title: String?) {
        amount = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.titleView, 3)
        }
    }
}
