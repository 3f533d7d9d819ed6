/*
 * Binds the booking cancellation screen to a BookingCancellationViewModel. The view model's
 * pricing and order StateFlows fill the refund amounts and the payment card row, and the cancel
 * button sends the order on to the cancel-reason step. setVariable, onFieldChange and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the same lock, then refreshes only the view groups whose bits are set.
 * The pricing flow is registered as local field 0 and the order flow as local field 1, which is
 * how their emissions come back into onFieldChange.
 */
package app.databinding

import adapters.BindingAdapters
import adapters.TextViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import com.solvofen.lumiapp.common.utils.getFormattedString
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.PaymentDetails
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationViewModel
import com.solvofen.lumiapp.home.booking.ui.NavToCancelReason as NavigateToCancelReason
import com.solvofen.lumiapp.home.details.UiPriceBreakDown
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import textinput.TextBindingAdapters

/**
 * The parent receives its views from fixed slots of the mapped array. Slot 9 is the included app
 * bar, wrapped with AppBarBinding.bind only when that slot is non-null.
 */
class BookingCancellationBinding3 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : BookingCancellationBinding2(bindingComponent, root, bindings.get(9)?.let { it1 -> AppBarBinding.bind(it1 as View)},  bindings.get(8) as Button?, 
bindings.get(6) as ImageView?, 
bindings.get(5) as View?, 
bindings.get(7) as TextView?, 
bindings.get(1) as TextView?, 
bindings.get(4) as TextView?, 
bindings.get(2) as TextView?, 
bindings.get(3) as TextView?
) {
    // Cached click action. It is created on the first bind that has a view model and reused
    // afterwards, with only its viewModel reassigned.
    @JvmField
    var cancelOrder: CancelBookingAction? = null

    // 0x1: details flow changed, 0x2: order flow changed, 0x4: view model set, 0x8: full rebind
    @JvmField
    var mDirtyFlags: Long = -1

    // Slots 0 to 8 are the views found by their tags, and slots 9 to 18 come from sViewsWithIds.
    // Clearing those tags, setting the root tag and then calling invalidateAll makes the first
    // executeBindings refresh every view.
    init {
        // views without a field are still type-checked
        bindings.get(11) as Guideline?
        bindings.get(17) as ImageView?
        bindings.get(15) as View?
        bindings.get(10) as Guideline?
        bindings.get(18) as TextView?
        bindings.get(16) as TextView?
        bindings.get(13) as TextView?
        bindings.get(12) as TextView?
        bindings.get(14) as TextView?
        this.cancelButton.setTag(null)
        this.iconImageView.setTag(null)
        (bindings.get(0) as ConstraintLayout).setTag(null)
        this.materialDivider.setTag(null)
        this.paymentLabel.setTag(null)
        this.refundAmount.setTag(null)
        this.cardNumber.setTag(null)
        this.totalAmount.setTag(null)
        this.refundNote.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    // mapBindings fills a 19-slot array, and sViewsWithIds places the views found by id into slots
    // 9 to 18.
    constructor(bindingComponent: DataBindingComponent?, root: View) :
    this(
            bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 19, null, sViewsWithIds))

    // Replaces the flags with 0x8 rather than adding to them. Because 0x8 lies inside the 0xc, 0xd
    // and 0xe masks, the next executeBindings refreshes every view group.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }
    
    // Returns true while any bit is set, including the initial -1 before the first bind.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    // Only fieldId 0, the flow's own value, marks the price views dirty. Any other id returns
    // false, so no rebind follows.
    fun onChangeDetailsFlow(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    // localFieldId is the slot given to updateStateFlowRegistration: 0 for the pricing flow and 1
    // for the order flow.
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean  {
        return when (localFieldId) {
            0 -> {
                `object` as StateFlow<*>?
                onChangeDetailsFlow(fieldId)
            }
        
            1 -> {
                `object` as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    true
                } else {
                    false
                }
            }
        
            else -> false
        }
    }
    
    // Returns false for any id other than 35, so the caller can tell the variable does not belong
    // to this layout.
    override fun setVariable(variableId: Int, value: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // 35: binding id of the view model variable
            35 -> {
                value as BookingCancellationViewModel?
                
                this.viewModel = value
                // Bit 0x4 marks the click action and both flows for refresh, because a new view
                // model brings new flows to register.
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(35)
                super.requestRebind()
            }
            
            else -> variableSet = false
        }
        return variableSet
    }

    // Maps view ids to array slots for mapBindings and is shared by every instance.
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init { 
            sViewsWithIds.put(2131361982, 9) 
            sViewsWithIds.put(2131362726, 10) 
            sViewsWithIds.put(2131362224, 11) 
            sViewsWithIds.put(2131362888, 12) 
            sViewsWithIds.put(2131362880, 13) 
            sViewsWithIds.put(2131362890, 14) 
            sViewsWithIds.put(2131362629, 15) 
            sViewsWithIds.put(2131362826, 16) 
            sViewsWithIds.put(2131362390, 17) 
            sViewsWithIds.put(2131362824, 18) 
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are updating sets a fresh bit and schedules another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = this.viewModel
        var totalRefund: String? = null
        var currency: String? = null
        var paymentIcon: Int? = null
        var cardText: String? = null
        var paid = false
        var cancelAction: CancelBookingAction? = null
        // Each mask selects one thing to recompute: 0xc (view model or full) for the click action,
        // 0xd (details, view model or full) for the prices, and 0xe (order, view model or full)
        // for the card row. Example: if only the order flow emitted, the flags are 0x2, so 0xe
        // matches while 0xd and 0xc do not, and only the card row changes.
        if ((0xfL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0xcL) != 0L && model != null) {
                cancelAction = cancelOrder
                if (cancelAction == null) {
                    cancelAction = CancelBookingAction()
                    cancelOrder = cancelAction
                }
                cancelAction.viewModel = model
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                // Registering again under slot 0 swaps any earlier pricing flow for the current
                // one. With a null model the registration is cleared and both price views get null
                // text.
                val detailsFlow = model?.pricing as StateFlow<*>?
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, detailsFlow as Flow<Any>?)
                val details = detailsFlow?.value as UiPriceBreakDown?
                if (details != null) {
                    totalRefund = details.totalRefund
                    currency = details.currency
                }
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val orderFlow = model?.order
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, orderFlow as Flow<Any>?)
                // With no order, paid stays false and the payment views are hidden below.
                val order = orderFlow?.value as Order?
                var paymentDetails: PaymentDetails? = null
                if (order != null) {
                    paid = order.isPaid
                    paymentDetails = order.paymentDetails
                }
                var card: String? = null
                if (paymentDetails != null) {
                    card = paymentDetails.card
                    paymentIcon = paymentDetails.paymentIcon()
                }
                // Runs even when no card is known, in which case null is passed to
                // getFormattedString.
                cardText = getFormattedString(root.context, card)
            }
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            // With no view model, cancelAction is still null here, so the button gets a null
            // handler.
            BindingAdapters.setOnClick(this.cancelButton, cancelAction)
        }
        // All the payment row views share the paid flag, so they appear and disappear together.
        if ((dirtyFlags and 0xeL) != 0L) {
            BindingAdapters.setVisible(this.iconImageView, paid)
            BindingAdapters.setVisible(this.materialDivider, paid)
            BindingAdapters.setVisible(this.paymentLabel, paid)
            TextViewBindingAdapters.setDrawableStart(this.cardNumber, paymentIcon)
            TextBindingAdapters.setText(this.cardNumber, cardText)
            BindingAdapters.setVisible(this.cardNumber, paid)
            BindingAdapters.setVisible(this.refundNote, paid)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // The same refund total and currency fill both amount views.
            TextViewBindingAdapters.setPriceText(this.refundAmount, totalRefund, currency)
            TextViewBindingAdapters.setPriceText(this.totalAmount, totalRefund, currency)
        }
    }
    
    // Reads the view model when tapped, so it uses the order current at that moment.
    class CancelBookingAction : Function0<Any?> {
        @JvmField
        var viewModel: BookingCancellationViewModel? = null

        override operator fun invoke(): Any? {
            // Both the view model and the order's current value must be non-null at tap time, or
            // !! throws.
            val model = this.viewModel!!
            val order = model.order.value!! as Order
            model.sendAction(NavigateToCancelReason(order))
            return null
        }
    }
}
