/*
 * Binds one row of a cancellation-reason list to a BookingCancelReason and a
 * BookingCancellationReasonViewModel. The row has a radio button, the reason text and a free-text
 * input. Setting a variable, or an emission from the view model's otherReasonState or
 * selectedReason flow, ORs a bit into dirtyFlags and requests a rebind. executeBindings then
 * clears those bits and updates just the views they affect. Row clicks reach the view model
 * through onClick, and typed text goes back to otherReasonState through reasonTextListener.
 */
package app.databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.solvofen.lumiapp.data.models.BookingCancelReason
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationReasonViewModel
import adapters.BindingAdapters
import callback.ActionListener
import textinput.TextBindingAdapters

public class ItemCancelReasonBinding private constructor(
  component: DataBindingComponent?,
  root_: View,
  bindings: Array<Any?>,
) : BookingCancellationReasonBinding(component, root_, bindings[1] as RadioButton?,
    bindings[3] as TextInputLayout?, bindings[2] as TextView?),
    ActionListener.Listener {
  /**
   * mapBindings fills five slots: 0 is the root layout, 1 the radio button, 2 the reason text, 3
   * the input layout and 4 the input field, matching the casts in both constructors.
   */
  public constructor(component: DataBindingComponent?, root_: View) : this(component, root_,
      ViewDataBinding.mapBindings(component, root_, 5, null, null))

  @JvmField
  public val reasonTextListener: InverseBindingListener = object : InverseBindingListener {
    public override fun onChange(): Unit {
      val reasonInputText: String? = TextBindingAdapters.getTextString(reasonInput)
      val viewModel: BookingCancellationReasonViewModel? = this@ItemCancelReasonBinding.viewModel
      if (viewModel != null) {
        val viewModelOtherReasonState = viewModel.otherReasonState
        if (viewModelOtherReasonState != null) {
          viewModelOtherReasonState.value = reasonInputText
        }
      }
    }
  }

  /**
   * Bits: 0x1 is otherReasonState changed, 0x2 selectedReason changed, 0x4 reason set, 0x8 view
   * model set and 0x10 full invalidation. 0x20 and 0x40 are added only to executeBindings' local
   * copy. The field starts at -1 (every bit) until init's invalidateAll sets it to 0x10.
   */
  @JvmField
  public var dirtyFlags: Long = -1

  @JvmField
  public val rootLayout: ConstraintLayout

  @JvmField
  public val reasonInput: TextInputEditText

  @JvmField
  public val callbacks: ActionListener

  init {
    this.radioButton.setTag(null)
    this.reasonLayout.setTag(null)
    rootLayout = bindings[0] as ConstraintLayout
    rootLayout.setTag(null)
    reasonInput = bindings[4] as TextInputEditText
    reasonInput.setTag(null)
    this.reasonText.setTag(null)
    setRootTag(root_)
    callbacks = ActionListener(this, 1)
    invalidateAll()
  }

  /**
   * The id is ignored. A click selects this row's reason only when both the reason and the view
   * model are set, so a click on an unbound row does nothing.
   */
  public override fun onClick(id: Int): Unit {
    val reason: BookingCancelReason? = this.reason
    val viewModel: BookingCancellationReasonViewModel? = this.viewModel
    if (viewModel != null) {
      if (reason != null) viewModel.selectCancelReason(reason)
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false
      }
    }
    return true
  }

  /**
   * 0x10 alone forces a full pass, because every mask tested in executeBindings includes it.
   */
  public override fun invalidateAll(): Unit {
    synchronized(this) {
      dirtyFlags = 16
    }
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    observable: Any?,
    fieldId: Int,
  ): Boolean {
    // Local field 0 is otherReasonState and 1 is selectedReason, the slots executeBindings
    // registers them in. Only fieldId 0 marks the binding dirty.
    when (localFieldId) {
      0 -> {
        return onChangeViewModelOtherReasonState(fieldId)
      }
      1 -> {
        var changed = false
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
            changed = true
          }
        }
        return changed
      }
    }
    return false
  }

  public fun onChangeViewModelOtherReasonState(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
        return true
      }
    }
    return false
  }

  public override fun executeBindings(): Unit {
    // Copying and clearing the flags under the lock means a change that arrives during this pass
    // sets fresh bits for the next rebind.
    var dirtyFlagsLocal: Long = synchronized(this) {
      val flags = dirtyFlags
      dirtyFlags = 0
      flags
    }
    val reason: BookingCancelReason? = this.reason
    val viewModel: BookingCancellationReasonViewModel? = this.viewModel
    // 0x1e covers selection, reason, view model or full invalidation; any of these recomputes the
    // checked state and the input's visibility.
    val selectionDirtyFlags: Long = dirtyFlagsLocal and 0x1eL
    var reasonLayoutVisible = false
    // This is a string resource id, read only when the reason or everything changed. A value of 0
    // means nothing is set, and the text view keeps its previous text.
    val reasonReason: Int = if (selectionDirtyFlags != 0L && (dirtyFlagsLocal and 0x14L) != 0L && reason != null) reason.reason else 0
    var otherReasonSelected = true
    var viewModelOtherReasonStateGetValue: String? = null
    var viewModelSelectedReasonValue: BookingCancelReason? = null
    var viewModelSelectedReasonValueIsOther = false
    var reasonChecked = false
    if ((dirtyFlagsLocal and 0x1fL) != 0L) {
      // 0x19 covers otherReasonState, the view model or full invalidation. Re-registering the flow
      // in slot 0 makes later emissions arrive at onFieldChange as local field 0.
      if ((dirtyFlagsLocal and 0x19L) != 0L) {
        val viewModelOtherReasonState = viewModel?.otherReasonState
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelOtherReasonState)
        viewModelOtherReasonStateGetValue = viewModelOtherReasonState?.value
      }
      if (selectionDirtyFlags != 0L) {
        val viewModelSelectedReason = viewModel?.selectedReason
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSelectedReason)
        viewModelSelectedReasonValue = viewModelSelectedReason?.value
        viewModelSelectedReasonValueIsOther = viewModelSelectedReasonValue?.isOther ?: false
        // 0x40 records that the selected reason is the "other" one, and 0x20 that it is not; the
        // local copy carries this to the visibility check below.
        if (selectionDirtyFlags != 0L) {
          if (viewModelSelectedReasonValueIsOther) {
            dirtyFlagsLocal = dirtyFlagsLocal or 0x40L
          }
          else {
            dirtyFlagsLocal = dirtyFlagsLocal or 0x20L
          }
        }
        // This is an identity comparison: the row is checked only when the selected reason is this
        // very object, not an equal copy.
        reasonChecked = reason === viewModelSelectedReasonValue
      }
    }
    // The reason input shows only when this item is the selected one and it is the "other" reason
    if ((dirtyFlagsLocal and 0x40L) == 0L || viewModelSelectedReasonValue !== reason) {
      otherReasonSelected = false
    }
    val bindingDirtyFlags: Long = dirtyFlagsLocal and 0x1eL
    // Example: with 0x4 set and this row's own "other" reason selected, the layout shows. If
    // another row's "other" reason is selected, 0x40 is set but the identities differ, so it
    // hides. A non-other selection leaves reasonLayoutVisible false.
    if (bindingDirtyFlags != 0L && viewModelSelectedReasonValueIsOther) {
      reasonLayoutVisible = otherReasonSelected
    }
    if (bindingDirtyFlags != 0L) {
      val button: CompoundButton = radioButton
      if (button.isChecked != reasonChecked) {
        button.isChecked = reasonChecked
      }
      BindingAdapters.setVisible(reasonLayout, reasonLayoutVisible)
    }
    // Only a full invalidation attaches the row click listener and the text watcher, so they are
    // installed once per invalidateAll, not on every change.
    if ((dirtyFlagsLocal and 0x10L) != 0L) {
      rootLayout.setOnClickListener(callbacks)
      TextBindingAdapters.setTextWatcher(reasonInput, null, reasonTextListener)
    }
    if ((dirtyFlagsLocal and 0x19L) != 0L) {
      // The state's text is pushed into the input whenever the state or the view model changes,
      // which completes the loop with reasonTextListener.
      TextBindingAdapters.setText(reasonInput, viewModelOtherReasonStateGetValue)
    }
    if ((dirtyFlagsLocal and 0x14L) != 0L) {
      if (reasonReason != 0) reasonText.setText(reasonReason)
    }
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (15 == variableId) {
      this.reason = variable as BookingCancelReason?
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x4L
      }
      notifyPropertyChanged(15)
      requestRebind()
    }
    else if (35 == variableId) {
      setViewModel(variable as BookingCancellationReasonViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public fun setViewModel(viewModel: BookingCancellationReasonViewModel?): Unit {
    this.viewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x8L
    }
    notifyPropertyChanged(35)
    requestRebind()
  }
}
