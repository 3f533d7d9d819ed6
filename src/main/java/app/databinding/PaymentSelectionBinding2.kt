/*
 * Binds the payment selection screen to a PaymentSelectionViewModel, together with two nested
 * bindings for the price details and the booking summary. Setting the view model, or an emission
 * from one of its registered StateFlows, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings clears the bits under the lock and re-reads only the affected flows. It then
 * updates the pay button, total label, loyalty group and progress views, and finally runs the
 * nested bindings. Taps go through four small Function0 actions that are created once, pointed at
 * the current view model, and turn clicks into view model calls or PaymentUiEvent messages.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner

import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentUiEvent
import com.solvofen.lumiapp.home.details.UiPriceBreakDown
import adapters.BindingAdapters
import adapters.TextViewBindingAdapters
import app.payment.SelectionState
import app.user.state.VisibilityLambda
import app.lambdas2.SwitchLambda
import app.lambdas2.SwitchCallback
import textinput.TextBindingAdapters
import android.transition.TransitionManager

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "unused")
public class PaymentSelectionBinding2 private constructor(
  component: DataBindingComponent?,
  root_: View,
  bindings: Array<Any?>,
) : PaymentSelectionBinding(
    component,
    root_,
    bindings[8]?.let { AppBarBinding.bind(it as View) },
    bindings[10] as BookingDetailsBinding?,
    bindings[6] as Button?,
    bindings[1] as CoordinatorLayout?,
    bindings[16] as ComposeView?,
    bindings[13] as ComposeView?,
    bindings[9] as IncludeBookingSummaryBinding?,
    bindings[15] as ComposeView?,
    bindings[2] as ConstraintLayout?,
    bindings[7] as ProgressBar?,
    bindings[4] as TextView?,
) {
  // mapBindings fills a 20-slot array, using IMPL_INCLUDES for the two included layouts and
  // IMPL_viewIds for views located by id.
  public constructor(component: DataBindingComponent?, root_: View) : this(component, root_,
      ViewDataBinding.mapBindings(component, root_, 20, IMPL_INCLUDES, IMPL_viewIds))

  // Each action object is created on the first bind that has a view model and is reused
  // afterwards; later binds replace only its viewModel field.
  @JvmField
  public var confirmAction: PaymentSelectionBinding2.ConfirmPaymentAction? = null

  @JvmField
  public var applyCouponAction: PaymentSelectionBinding2.ApplyCouponAction? = null

  @JvmField
  public var showSummaryAction: PaymentSelectionBinding2.ShowSummaryAction? = null

  @JvmField
  public var refreshAction: PaymentSelectionBinding2.RefreshAction? = null

  // Bits: 0x2 is the message flow, 0x4 card state, 0x10 loading, 0x20 loyalty providers, 0x40
  // pricing, 0x80 view model set and 0x100 full invalidation. The field starts at -1 until init's
  // invalidateAll sets 0x100.
  @JvmField
  public var dirtyFlags: Long = -1

  // This group is shown only while the view model lists at least one loyalty program provider.
  @JvmField
  public val paymentOptionsContent: Group

  @JvmField
  public val progressPlaceholder: View

  init {
    // Registers the included bindings as children of this binding, so they are tied to its
    // rebinds.
    setContainedBinding(this.bookingDetails)
    this.payButton.setTag(null)
    this.contentLayout.setTag(null)
    setContainedBinding(this.bookingSummary)
    this.coordinatorLayout.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    paymentOptionsContent = bindings[3] as Group
    paymentOptionsContent.setTag(null)
    progressPlaceholder = bindings[5] as View
    progressPlaceholder.setTag(null)
    this.progressBar.setTag(null)
    this.totalLabelView.setTag(null)
    setRootTag(root_)
    invalidateAll()
  }

  // Bindings are pending if this binding or either included binding still has dirty bits.
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if (bookingSummary.hasPendingBindings()) {
      return true
    }
    if (bookingDetails.hasPendingBindings()) {
      return true
    }
    return false
  }

  // Both included bindings are also invalidated, so a full rebind refreshes them too.
  public override fun invalidateAll(): Unit {
    synchronized(this) {
      dirtyFlags = 256
    }
    bookingSummary.invalidateAll()
    bookingDetails.invalidateAll()
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    observable: Any?,
    fieldId: Int,
  ): Boolean {
    // Local fields 1, 2, 4, 5 and 6 are the message, card state, loading, loyalty provider and
    // pricing flows registered in executeBindings. A change with fieldId 0 sets bit 0x2, 0x4,
    // 0x10, 0x20 or 0x40 respectively.
    when (localFieldId) {
      0 -> {
        return onChangeDetails(fieldId)
      }
      1 -> {
        return onChangeViewModelStatus(fieldId)
      }
      2 -> {
        return onChangeViewModelOptions(fieldId)
      }
      3 -> {
        return onChangeSummary(fieldId)
      }
      4 -> {
        return onChangeViewModelPrice(fieldId)
      }
      5 -> {
        return onChangeViewModelLoyalty(fieldId)
      }
      6 -> {
        var changed = false
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
            changed = true
          }
        }
        return changed
      }
    }
    return false
  }

  // The owner is passed to both included bindings so their observers follow the same lifecycle.
  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Unit {
    super.setLifecycleOwner(lifecycleOwner)
    bookingSummary.setLifecycleOwner(lifecycleOwner)
    bookingDetails.setLifecycleOwner(lifecycleOwner)
  }

  // Only id 35, the view model, is accepted. It sets 0x80, which every mask in executeBindings
  // includes, so a new view model refreshes every view.
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (35 == variableId) {
      this.viewModel = variable as PaymentSelectionViewModel?
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x80L
      }
      notifyPropertyChanged(35)
      requestRebind()
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public fun onChangeDetails(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
        return true
      }
    }
    return false
  }

  public fun onChangeSummary(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x8L
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelPrice(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x10L
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelLoyalty(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x20L
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelStatus(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2L
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelOptions(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x4L
        return true
      }
    }
    return false
  }

  public override fun executeBindings(): Unit {
    // Snapshotting and clearing under the lock means an emission during this pass schedules a
    // fresh rebind instead of being lost.
    val dirtyFlagsLocal: Long = synchronized(this) {
      val flags = dirtyFlags
      dirtyFlags = 0
      flags
    }
    val viewModel: PaymentSelectionViewModel? = this.viewModel
    var loyaltyVisible = false
    var confirmAction: PaymentSelectionBinding2.ConfirmPaymentAction? = null
    var applyCouponAction: PaymentSelectionBinding2.ApplyCouponAction? = null
    var showSummaryAction: PaymentSelectionBinding2.ShowSummaryAction? = null
    var refreshAction: PaymentSelectionBinding2.RefreshAction? = null
    var payLaterEnabled = false
    var argsOrder: Order? = null
    var messageEnabled = false
    var messageText: String? = null
    var confirmVisible = false
    var loading = false
    var priceBreakDown: UiPriceBreakDown? = null
    var finalPriceString: String? = null
    var currency: String? = null
    // 0x1f6 covers every flow bit plus the view model and full invalidation. Each block below
    // re-reads one flow and re-registers it in its slot, so later emissions reach onFieldChange.
    if ((dirtyFlagsLocal and 0x1f6L) != 0L) {
      if ((dirtyFlagsLocal and 0x180L) != 0L) {
        // With no view model, the actions stay null and the flags stay false, and those nulls are
        // what gets passed to the click setters below.
        if (viewModel != null) {
          confirmAction = (this.confirmAction ?: PaymentSelectionBinding2.ConfirmPaymentAction().also { this.confirmAction = it })
          confirmAction.viewModel = viewModel

          applyCouponAction = (this.applyCouponAction ?: PaymentSelectionBinding2.ApplyCouponAction().also { this.applyCouponAction = it })
          applyCouponAction.viewModel = viewModel

          showSummaryAction = (this.showSummaryAction ?: PaymentSelectionBinding2.ShowSummaryAction().also { this.showSummaryAction = it })
          showSummaryAction.viewModel = viewModel

          payLaterEnabled = viewModel.payLaterEnabled
          argsOrder = viewModel.args?.order
          refreshAction = (this.refreshAction ?: PaymentSelectionBinding2.RefreshAction().also { this.refreshAction = it })
          refreshAction.viewModel = viewModel
        }
      }
      if ((dirtyFlagsLocal and 0x182L) != 0L) {
        val messageFlow = viewModel?.messageFlow
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, messageFlow)
        val message = messageFlow?.value
        if (message != null) {
          messageEnabled = message.enabled
          messageText = message.text
        }
      }
      if ((dirtyFlagsLocal and 0x194L) != 0L) {
        val cardStateFlow = viewModel?.cardStateFlow
        val loadingFlow = viewModel?.loading
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, cardStateFlow)
        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loadingFlow)
        val cardState = cardStateFlow?.value
        val loadingValue = loadingFlow?.value
        // hasSelection is true for every state except NoSelection, including a missing state, and
        // safeUnbox turns a null loading value into false. Example: CardSelected with loading true
        // gives confirmVisible false; AutoSelection with loading false gives true.
        val hasSelection = cardState !== SelectionState.NoSelection
        loading = ViewDataBinding.safeUnbox(loadingValue)
        confirmVisible = hasSelection and !loading
      }
      if ((dirtyFlagsLocal and 0x1a0L) != 0L) {
        val loyaltyProviders = viewModel?.loyaltyProgramProviders
        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, loyaltyProviders)
        val loyaltyProviderList = loyaltyProviders?.value
        // A null list counts as size 0, so the group stays hidden.
        if ((loyaltyProviderList?.size ?: 0) > 0) {
          loyaltyVisible = true
        }
      }
      if ((dirtyFlagsLocal and 0x1c0L) != 0L) {
        val pricing = viewModel?.pricing
        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, pricing)
        priceBreakDown = pricing?.value
        // With no breakdown, the total reads "0.0" with a null currency; a final price of 12.5
        // becomes "12.5".
        var finalPrice = 0.0
        if (priceBreakDown != null) {
          finalPrice = priceBreakDown.finalPrice
          currency = priceBreakDown.currency
        }
        finalPriceString = finalPrice.toString()
      }
    }
    // Click targets as wired here: payButton runs applyCouponAction, the summary card runs
    // confirmAction, the progress placeholder runs refreshAction.
    if ((dirtyFlagsLocal and 0x180L) != 0L) {
      // A tap on the details card runs ShowSummaryAction, which asks for the drop-off charges
      // sheet. The card also receives the view model and uses the pay-later flag as its enabled
      // state.
      bookingDetails.setOnClick(showSummaryAction as Function0<Unit>?)
      bookingDetails.setDetails(viewModel)
      bookingDetails.setEnabled(payLaterEnabled)
      BindingAdapters.setOnClick(payButton, applyCouponAction)
      BindingAdapters.setOnClick(bookingSummary.summaryCard, confirmAction)
      bookingSummary.setOrder(argsOrder)
      BindingAdapters.setOnClick(progressPlaceholder, refreshAction)
    }
    if ((dirtyFlagsLocal and 0x1c0L) != 0L) {
      bookingDetails.setSummary(priceBreakDown)
      TextViewBindingAdapters.setAmount(totalLabelView, finalPriceString, currency)
    }
    if ((dirtyFlagsLocal and 0x182L) != 0L) {
      // The message flow decides both whether the pay button is enabled and what its label says.
      payButton.isEnabled = messageEnabled
      TextBindingAdapters.setText(payButton, messageText)
    }
    if ((dirtyFlagsLocal and 0x194L) != 0L) {
      // Applies the confirm button change inside a delayed transition on its parent
      val button: View = payButton
      val changes = VisibilityLambda(confirmVisible, 2)
      val parent = button.parent as ViewGroup
      // Starting the transition before the change lets it capture the button's current state and
      // animate into the new one.
      TransitionManager.beginDelayedTransition(parent, null)
      changes.invoke(button)
    }
    if ((dirtyFlagsLocal and 0x1a0L) != 0L) {
      BindingAdapters.setVisible(paymentOptionsContent, loyaltyVisible)
    }
    if ((dirtyFlagsLocal and 0x190L) != 0L) {
      // The progress bar rebinds on 0x190 (loading, view model or full invalidation), a narrower
      // mask than the one for the confirm button.
      BindingAdapters.setShowing(progressBar, loading)
    }
    // The included bindings run after this pass, so the values just set on them are applied in the
    // same pass.
    executeBindingsOn(bookingSummary)
    executeBindingsOn(bookingDetails)
  }

  public companion object {
    private val IMPL_INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(20)

    @JvmField
    public val IMPL_viewIds: SparseIntArray =
        SparseIntArray()

    init {
      // The view in slot 1 includes include_details_price at slot 10, and the view in slot 2
      // includes include_booking_summary at slot 9, matching the casts in the constructor.
      IMPL_INCLUDES.setIncludes(1, arrayOf("include_details_price"),
          intArrayOf(10), intArrayOf(2131558513))
      IMPL_INCLUDES.setIncludes(2, arrayOf("include_booking_summary"),
          intArrayOf(9), intArrayOf(2131558508))
      val viewIds: SparseIntArray = IMPL_viewIds
      // Views with these ids are placed in the given slots. The constructor binds slot 8 as an
      // AppBarBinding and reads 13, 15 and 16 as ComposeViews.
      viewIds.put(2131361982, 8)
      viewIds.put(2131362309, 11)
      viewIds.put(2131362308, 12)
      viewIds.put(2131362113, 13)
      viewIds.put(2131362438, 14)
      viewIds.put(2131362441, 15)
      viewIds.put(2131362112, 16)
      viewIds.put(2131362685, 17)
      viewIds.put(2131362917, 18)
      viewIds.put(2131362307, 19)
    }
  }

  // Sends NavToSummary with the order, a payable type and the current loyalty summary. A
  // CardSelected state gives ONLINE, and any other state gives ALL. viewModel must be set before
  // invoke; executeBindings sets it before wiring the action.
  public class ConfirmPaymentAction : Function0<Any?> {
    @JvmField
    public var viewModel: PaymentSelectionViewModel? = null

    public override fun invoke(): Any? {
      val it1: PaymentSelectionViewModel = this.viewModel!!
      val argsOrder = it1.args.order
      val selectionState = it1.cardStateFlow.value
      val payableType: PromotionType = if (selectionState is SelectionState.CardSelected) {
        PromotionType.ONLINE
      } else {
        PromotionType.ALL
      }
      val loyaltySnapshot = it1.loyaltyProgramSummary.value
      it1.sendAction(PaymentUiEvent.NavToSummary(argsOrder, payableType, loyaltySnapshot))
      return null
    }
  }

  // Dispatches on the card state. AutoSelection starts captcha generation with a SwitchLambda
  // callback. CardSelected with no card checks out as pay later, and CardSelected with a card
  // starts captcha generation with a SwitchCallback. Any other state, such as NoSelection, does
  // nothing.
  public class ApplyCouponAction : Function0<Any?> {
    @JvmField
    public var viewModel: PaymentSelectionViewModel? = null

    public override fun invoke(): Any? {
      val it1: PaymentSelectionViewModel = this.viewModel!!
      val selectionState = it1.cardStateFlow.value
      if (selectionState == SelectionState.AutoSelection) {
        it1.generateAndProcessCaptcha(SwitchLambda(it1, 10) as (Map<String, String>) -> Unit)
      } else if (selectionState is SelectionState.CardSelected) {
        if (selectionState.selectedCard == null) {
          it1.checkoutPayLater()
        } else {
          it1.generateAndProcessCaptcha(SwitchCallback(it1, 6) as (Map<String, String>) -> Unit)
        }
      }
      return null
    }
  }

  // Only sends OpenDropOffChargesSheet; no state is read.
  public class ShowSummaryAction : Function0<Any?> {
    @JvmField
    public var viewModel: PaymentSelectionViewModel? = null

    public override fun invoke(): Any? {
      val it1: PaymentSelectionViewModel = this.viewModel!!
      it1.sendAction(PaymentUiEvent.OpenDropOffChargesSheet)
      return null
    }
  }

  // Delegates to the view model's onRetry.
  public class RefreshAction : Function0<Any?> {
    @JvmField
    public var viewModel: PaymentSelectionViewModel? = null

    public override fun invoke(): Any? {
      this.viewModel!!.onRetry()
      return null
    }
  }
}
