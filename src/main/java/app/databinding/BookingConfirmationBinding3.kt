/*
 * Binds a booking confirmation screen to a BookingConfirmationViewModel. It reads the view model's
 * StateFlows, turns their values into texts, colors, icons, visibility and click handlers, and
 * pushes them into its own views and nine included bindings. Each flow is registered under a local
 * field id; when it emits, onFieldChange turns that id into one bit of mDirtyFlags and a rebind is
 * requested. executeBindings takes and clears those bits under the lock and re-runs only the
 * blocks whose masks they hit; bit 0x2000000 from invalidateAll, and in most blocks bit 0x1000000
 * from setVariable, force a full pass. Clicks go through six handler classes that log an analytics
 * event and send a BookingAction to the view model.
 */
package app.databinding

import adapters.BindingAdapters
import adapters.TextViewBindingAdapters
import adapters.UiResultMapper
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.BookingPrice
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.booking.ui.BookingAction
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel
import com.solvofen.lumiapp.home.booking.ui.DocumentType
import kotlinx.coroutines.flow.StateFlow
import textinput.TextBindingAdapters
import app.util.CommonUtils
import ui.drawable.DrawableResolver

/**
 * The private primary constructor takes the 40-slot array filled by mapBindings and hands the
 * superclass its views by slot. Slot 18 is the app bar, wrapped with AppBarBinding.bind only when
 * present, and slots 19 to 27 are included bindings. A slot holding an unexpected type fails with
 * ClassCastException here, so slot numbers must stay in step with sIncludes and sViewsWithIds.
 */
class BookingConfirmationBinding3 private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : BookingConfirmationBinding2(
    component, view, bindings[18]?.let { AppBarBinding.bind(it as View) },
    bindings[15] as Button, bindings[35] as ComposeView, bindings[5] as ComposeView,
    bindings[39] as ComposeView, bindings[13] as TextInputLayout, bindings[20] as IncludeBookingSummaryBinding,
    bindings[26] as IconTextItemBinding, bindings[19] as StatusTextBinding, bindings[25] as IconTextItemBinding,
    bindings[23] as IconTextItemBinding, bindings[27] as BookingConfirmationBindingBase, bindings[24] as IconTextItemBinding,
    bindings[21] as BookingConfirmationBinding5, bindings[22] as BookingConfirmationBinding5, bindings[16] as ImageView,
    bindings[17] as ProgressBar, bindings[12] as TextView, bindings[11] as TextView,
    bindings[6] as Chip, bindings[4] as TextView, bindings[3] as TextView,
    bindings[7] as TextView, bindings[8] as TextView, bindings[9] as TextView,
    bindings[10] as View
)
{
    // mapBindings walks the inflated tree once, using sIncludes for included layouts and
    // sViewsWithIds for id-only views, and returns the 40-entry array the private constructor
    // unpacks.
    constructor(
        component: DataBindingComponent?, view: View,
    ) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 40, sIncludes, sViewsWithIds)
    )

    // Each handler is created on the first bind that has a view model and is reused afterwards. A
    // rebind only swaps its viewModel, so the same listener object is handed to setOnClick every
    // time.
    var actionButtonHandler: ActionButtonHandler? = null
    var extendModifyHandler: ExtendModifyHandler? = null
    var sendEmailHandler: SendEmailHandler? = null
    var viewBookingInfoHandler: ViewBookingInfoHandler? = null
    var cancelBookingHandler: CancelBookingHandler? = null
    var extendBookingHandler: ExtendBookingHandler? = null

    // Two-way binding: writes the edited text back into the view model
    val inputTextAttrChanged = InverseBindingListener {
        val text = TextBindingAdapters.getTextString(deliveryInput)
        val model = viewModel
        if (model != null) {
            val inputText = model.flightCode
            if (inputText != null) {
                inputText.value = text
            }
        }
    }

    // Starts with every bit set. The last step of init replaces this with the single full-refresh
    // bit 0x2000000. Bits 0 to 23 stand for registered flows, bit 24 for a new view model and bit
    // 25 for invalidateAll.
    var mDirtyFlags: Long = -1L

    // Taken from slot 14 in init, not passed to the superclass, because the two-way listener and
    // the input block need direct access to it.
    val deliveryInput: TextInputEditText

    // Clears the tag of each bound view and registers the included bindings as children.
    // invalidateAll comes last so that the first pass sees every field assigned.
    init {
        sendButton.tag = null
        composePrice.tag = null
        deliveryLayout.tag = null
        // Registering the nine includes as contained bindings makes them children of this binding,
        // which setLifecycleOwner, hasPendingBindings, invalidateAll and executeBindings then walk
        // one by one.
        setContainedBinding(includedDetails)
        setContainedBinding(includedRowFive)
        setContainedBinding(includedRowFour)
        setContainedBinding(includedRowSix)
        setContainedBinding(includedRowThree)
        setContainedBinding(includedRowTwo)
        setContainedBinding(includedSectionOne)
        setContainedBinding(includedSectionTwo)
        setContainedBinding(includedRowOne)
        logoImage.tag = null
        (bindings[0] as FrameLayout).tag = null
        (bindings[1] as LinearLayout).tag = null
        // This must be assigned before invalidateAll, because that call schedules executeBindings,
        // which reads deliveryInput.
        deliveryInput = bindings[14] as TextInputEditText
        deliveryInput.tag = null
        (bindings[2] as ConstraintLayout).tag = null
        progressBar.tag = null
        inputTitle.tag = null
        inputSubtitle.tag = null
        chip.tag = null
        reservationNumberText.tag = null
        statusTextView.tag = null
        totalPriceText.tag = null
        upcomingTitle.tag = null
        upcomingSubtitle.tag = null
        upcomingDivider.tag = null
        // setRootTag links the root view to this binding object. invalidateAll then marks a full
        // pass so every view gets its first values.
        setRootTag(view)
        invalidateAll()
    }

    // localFieldId is the id a flow was registered under in executeBindings. Only fieldId 0, the
    // whole-value change the flow listeners report, marks a bit and returns true. Any other
    // fieldId returns false, so no rebind is asked for. The handler names do not match the flows:
    // id 0, for example, is licenseUrl.
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> this.onChangeTitleState(fieldId)
            1 -> this.onChangeEmailState(fieldId)
            2 -> this.onChangeInfoState(fieldId)
            3 -> this.onChangeDateState(fieldId)
            4 -> this.onChangeCancelState(fieldId)
            5 -> this.onChangeDetailsState(fieldId)
            6 -> this.onChangeBannerState(fieldId)
            7 -> this.onChangeFlagState(fieldId)
            8 -> this.onChangeContactState(fieldId)
            9 -> this.onChangeBookingTypeState(fieldId)
            10 -> this.onChangeDiscountState(fieldId)
            11 -> this.onChangeDocumentState(fieldId)
            12 -> this.onChangeSubtitleState(fieldId)
            13 -> this.onChangeLoyaltyState(fieldId)
            14 -> this.onChangePhotoState(fieldId)
            15 -> this.onChangeNoteState(fieldId)
            16 -> this.onChangeCarState(fieldId)
            17 -> this.onChangeReservationState(fieldId)
            18 -> this.onChangeStatusState(fieldId)
            19 -> this.onChangeAmountState(fieldId)
            20 -> this.onChangeHintState(fieldId)
            21 -> this.onChangeDepositState(fieldId)
            22 -> this.onChangeUploadState(fieldId)
            // Id 23 follows the same pattern inline and sets bit 0x800000.
            23 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800000L
                        changed = true
                    }
                }
                changed
            }
            else -> false
        }
    }

    // Local id 4 is pendingImageFlow. Bit 0x10 re-runs the block that shows includedRowFive only
    // while that flow holds a non-null value.
    fun onChangeCancelState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        return true
    }

    // Local id 16 is sourceFlow. Bit 0x10000 re-runs the source block and the status visibility,
    // which needs the source and sometimes the order.
    fun onChangeCarState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 65536L
        }
        return true
    }

    // Local id 18 is the view model's rewardsVisible flow. Bit 0x40000 toggles composePrice.
    fun onChangeStatusState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 262144L
        }
        return true
    }

    fun onChangeBannerState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64L
        }
        return true
    }

    // Local id 15 is isBookingExtendable. Bit 0x8000 toggles includedRowThree.
    fun onChangeNoteState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32768L
        }
        return true
    }

    fun onChangePhotoState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16384L
        }
        return true
    }

    // Local id 17 is the order flow. Bit 0x20000 hits the order block and the source mask
    // 0x3030000. As a result, the cancel row, status, price, reservation number, upcoming section
    // and credit card row all recompute.
    fun onChangeReservationState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 131072L
        }
        return true
    }

    // Local id 19 is creditCardRequired. Bit 0x80000 updates includedRowTwo's value and, together
    // with the order, its visibility.
    fun onChangeAmountState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 524288L
        }
        return true
    }

    fun onChangeSubtitleState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4096L
        }
        return true
    }

    // Local id 13 is flightCode. Bit 0x2000 copies its value into deliveryInput.
    fun onChangeLoyaltyState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8192L
        }
        return true
    }

    fun onChangeHintState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1048576L
        }
        return true
    }

    // Local id 22 is passportUrl. Bit 0x400000 updates includedSectionTwo's document URL.
    fun onChangeUploadState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4194304L
        }
        return true
    }

    fun onChangeDepositState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2097152L
        }
        return true
    }

    // Local id 10 is enableFlightCodeSubmit. Bit 0x400 joins 0x800 in the mask 0x3000c00 that
    // recomputes sendButton visibility.
    fun onChangeDiscountState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024L
        }
        return true
    }

    // Local id 11 is flightVisibility. Bit 0x800 hits the input visibility, send button and lock
    // icon masks.
    fun onChangeDocumentState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2048L
        }
        return true
    }

    // Local id 7 is paymentStatusText. Bit 0x80 resets the chip text.
    fun onChangeFlagState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128L
        }
        return true
    }

    // Local id 2 is hideCancelSection. Bit 0x4 re-applies setDisabled on includedRowOne.
    fun onChangeInfoState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        return true
    }

    // Local id 9 is orderState. Bit 0x200 recomputes the progress bar visibility.
    fun onChangeBookingTypeState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512L
        }
        return true
    }

    // Local id 0 is licenseUrl. Bit 0x1 updates includedSectionOne's document URL.
    fun onChangeTitleState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        return true
    }

    fun onChangeEmailState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        return true
    }

    // Local id 3 is flightCodeSubmitted. Bit 0x8 re-runs the input lock block, and because 0x8
    // also sits in 0x3000c08 and 0x3000808, flightVisibility is re-read too.
    fun onChangeDateState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        return true
    }

    fun onChangeContactState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 256L
        }
        return true
    }

    fun onChangeDetailsState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        return true
    }

    companion object {
        /**
         * Holds 40 slots, matching the count passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(40)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The root layout in slot 0 holds a single include, bound into slot 27.
            sIncludes.setIncludes(
                0, arrayOf("include_image_magnifier"),
                intArrayOf(27),
                intArrayOf(R.layout.include_image_magnifier)
            )
            // The layout in slot 2 holds eight includes, in order, bound into slots 19 to 26.
            // Layout names, slot numbers and layout ids are parallel arrays and must line up entry
            // by entry.
            sIncludes.setIncludes(
                2, arrayOf(
                    "include_credit_card_required",
                    "include_booking_summary",
                    "include_upload_item",
                    "include_upload_item",
                    "include_confirmation_item",
                    "include_confirmation_item",
                    "include_confirmation_item",
                    "include_confirmation_item"
                ),
                intArrayOf(19, 20, 21, 22, 23, 24, 25, 26),
                intArrayOf(
                    R.layout.include_credit_card_required,
                    R.layout.include_booking_summary,
                    R.layout.include_upload_item, R.layout.include_upload_item,
                    R.layout.include_confirmation_item, R.layout.include_confirmation_item,
                    R.layout.include_confirmation_item, R.layout.include_confirmation_item
                )
            )
            // These views have ids but no binding expressions. Each id maps to the array slot
            // mapBindings stores it in, which is how slot 18 gets the app bar.
            sViewsWithIds.put(R.id.app_bar, 18)
            sViewsWithIds.put(R.id.email_input_layout, 28)
            sViewsWithIds.put(R.id.email_input_edit_text, 29)
            sViewsWithIds.put(R.id.phone_input_layout, 30)
            sViewsWithIds.put(R.id.phone_code_picker, 31)
            sViewsWithIds.put(R.id.new_loyalty_layout, 32)
            sViewsWithIds.put(R.id.loyalty_title, 33)
            sViewsWithIds.put(R.id.check_for_points, 34)
            sViewsWithIds.put(R.id.loading_indicator, 35)
            sViewsWithIds.put(R.id.promo_summary, 36)
            sViewsWithIds.put(R.id.status_button, 37)
            sViewsWithIds.put(R.id.status_chip, 38)
            sViewsWithIds.put(R.id.policy_text, 39)
        }
    }

    // The lifecycle owner is passed on to every included binding, so flows bound inside the
    // includes are observed with the same owner.
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedRowFour.setLifecycleOwner(lifecycleOwner)
        includedDetails.setLifecycleOwner(lifecycleOwner)
        includedSectionTwo.setLifecycleOwner(lifecycleOwner)
        includedRowOne.setLifecycleOwner(lifecycleOwner)
        includedRowThree.setLifecycleOwner(lifecycleOwner)
        includedSectionOne.setLifecycleOwner(lifecycleOwner)
        includedRowSix.setLifecycleOwner(lifecycleOwner)
        includedRowFive.setLifecycleOwner(lifecycleOwner)
        includedRowTwo.setLifecycleOwner(lifecycleOwner)
    }

    // Checks this binding's own bits under the lock first, then asks each include in turn and
    // returns true at the first one with pending work.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedRowFour.hasPendingBindings()) {
            return true
        }
        if (includedDetails.hasPendingBindings()) {
            return true
        }
        if (includedSectionTwo.hasPendingBindings()) {
            return true
        }
        if (includedRowOne.hasPendingBindings()) {
            return true
        }
        if (includedRowThree.hasPendingBindings()) {
            return true
        }
        if (includedSectionOne.hasPendingBindings()) {
            return true
        }
        if (includedRowSix.hasPendingBindings()) {
            return true
        }
        if (includedRowFive.hasPendingBindings()) {
            return true
        }
        return if (includedRowTwo.hasPendingBindings()) {
            true
        } else false
    }

    // Assigns rather than ORs the full-refresh bit. Dropping earlier bits is harmless, because
    // every mask that tests stored bits in executeBindings also contains 0x2000000.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 33554432L
        }
        includedRowFour.invalidateAll()
        includedDetails.invalidateAll()
        includedSectionTwo.invalidateAll()
        includedRowOne.invalidateAll()
        includedRowThree.invalidateAll()
        includedSectionOne.invalidateAll()
        includedRowSix.invalidateAll()
        includedRowFive.invalidateAll()
        includedRowTwo.invalidateAll()
        requestRebind()
    }

    // Only variable id 35, the view model, is handled here. Any other id returns false. Setting it
    // marks bit 0x1000000, which hits nearly every block so the new model's flows are registered
    // again.
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (35 == variableId) {
            viewModel = value as BookingConfirmationViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000000L
            }
            notifyPropertyChanged(35)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    public override fun executeBindings() {
        // The flags are snapshotted and cleared under the lock. A flow emitting during the pass
        // then sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The view model is read once, so the whole pass works against one model even if
        // setVariable runs meanwhile.
        val model = viewModel
        var notFromMyBookings = false
        var cancelTitleColor = 0
        var cancelIconTint = 0
        var cancelSubtitleColor = 0
        var statusTextColor = 0
        var showInput = false
        var extendBookingVisible = false
        var creditCardRequired: Boolean? = null
        var creditCardVisible = false
        var totalPrice: String? = null
        var currency: String? = null
        var statusString: String? = null
        var cancelSubtitle: String? = null
        var cancelTitle: String? = null
        var reservationNumber: String? = null
        var extendBookingClick: ExtendBookingHandler? = null
        var inputEnabled = false
        var inputLocked: Boolean? = null
        var orderFlow: StateFlow<Order?>? = null
        var statusLabel: String? = null
        var loadingState: StateFlow<UiResult<Order>>? = null
        var actionClick: ActionButtonHandler? = null
        var bookingInfoClick: ViewBookingInfoHandler? = null
        var passportDocument: String? = null
        var cancelClick: CancelBookingHandler? = null
        var rewardsVisible = false
        var inputLockedFlow: StateFlow<Boolean?>? = null
        var sendEmailClick: SendEmailHandler? = null
        var modifyClick: ExtendModifyHandler? = null
        var licenseDocument: String? = null
        var inputDrawable: Drawable? = null
        var cancelUnavailable = false
        var magnifierVisible = false
        var inputText: String? = null
        var cancelIcon: Drawable? = null
        var inputHint: String? = null
        var inputLockedValue = false
        var cancelled = false
        var order: Order? = null
        var upComing = false
        // The mask 0x34fae9d is the union of every registered-flow bit used below plus bits 24 and
        // 25. Flags outside it skip all the flow reads.
        if ((dirtyFlags and 0x34fae9dL) != 0L) {
            if ((dirtyFlags and 0x3000000L) != 0L && model != null) {
                actionClick = if (actionButtonHandler == null) {
                    ActionButtonHandler().also { actionButtonHandler = it }
                } else {
                    actionButtonHandler
                }
                actionClick!!.viewModel = model
                modifyClick = if (extendModifyHandler == null) {
                    ExtendModifyHandler().also { extendModifyHandler = it }
                } else {
                    extendModifyHandler
                }
                modifyClick!!.viewModel = model
                sendEmailClick = if (sendEmailHandler == null) {
                    SendEmailHandler().also { sendEmailHandler = it }
                } else {
                    sendEmailHandler
                }
                sendEmailClick!!.viewModel = model
                bookingInfoClick = if (viewBookingInfoHandler == null) {
                    ViewBookingInfoHandler().also { viewBookingInfoHandler = it }
                } else {
                    viewBookingInfoHandler
                }
                bookingInfoClick!!.viewModel = model
                cancelClick = if (cancelBookingHandler == null) {
                    CancelBookingHandler().also { cancelBookingHandler = it }
                } else {
                    cancelBookingHandler
                }
                cancelClick!!.viewModel = model
                extendBookingClick = if (extendBookingHandler == null) {
                    ExtendBookingHandler().also { extendBookingHandler = it }
                } else {
                    extendBookingHandler
                }
                extendBookingClick!!.viewModel = model
            }
            if ((dirtyFlags and 0x3000001L) != 0L) {
                // updateStateFlowRegistration ties the flow to local id 0, so its later emissions
                // arrive at onFieldChange with localFieldId 0.
                val licenseDocumentFlow = model?.licenseUrl
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, licenseDocumentFlow)
                licenseDocument = licenseDocumentFlow?.value
            }
            if ((dirtyFlags and 0x3000004L) != 0L) {
                val cancelUnavailableFlow = model?.hideCancelSection
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, cancelUnavailableFlow)
                // safeUnbox turns a null Boolean into false, so a missing model or value passes
                // false to setDisabled.
                cancelUnavailable = safeUnbox(cancelUnavailableFlow?.value)
            }
            // Bits 26 to 27 and 38 to 39 added to the local dirtyFlags below are branch markers
            // used only during this pass. They are never written back to mDirtyFlags.
            val inputFlags = dirtyFlags and 0x3000008L
            if (inputFlags != 0L) {
                inputLockedFlow = model?.flightCodeSubmitted
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, inputLockedFlow)
                inputLocked = inputLockedFlow?.value
                inputLockedValue = safeUnbox(inputLocked)
                if (inputFlags != 0L) {
                    if (inputLockedValue) {
                        dirtyFlags = dirtyFlags or 0x8008000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4004000000L
                    }
                }
                // When the code is locked, the field shows a start drawable, is disabled and has
                // no hint. When it is unlocked, there is no drawable, the field is enabled and it
                // shows the hint string.
                inputDrawable = if (inputLockedValue) {
                    DrawableResolver.getDrawable(deliveryInput.context, 2131230987)
                } else {
                    null
                }
                inputEnabled = !inputLockedValue
                inputHint = if (inputLockedValue) {
                    null
                } else {
                    deliveryInput.resources.getString(2132017236)
                }
            }
            if ((dirtyFlags and 0x3000010L) != 0L) {
                val magnifiedImage = model?.pendingImageFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, magnifiedImage)
                // The magnifier row is visible exactly while pendingImageFlow holds a non-null
                // value. A null model also hides it.
                magnifierVisible = magnifiedImage?.value != null
            }
            if ((dirtyFlags and 0x3000080L) != 0L) {
                val statusLabelFlow = model?.paymentStatusText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, statusLabelFlow)
                statusLabel = statusLabelFlow?.value
            }
            if ((dirtyFlags and 0x3000200L) != 0L) {
                loadingState = model?.orderState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, loadingState)
                if (loadingState != null) {
                    val loadingResult: UiResult<Order>? = loadingState.value
                }
            }
            // The mask covers bits 0x800, 0x400 and 0x8, because both send button and lock icon
            // visibility depend on showInput.
            if ((dirtyFlags and 0x3000c08L) != 0L) {
                val showInputFlow = model?.flightVisibility
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, showInputFlow)
                showInput = safeUnbox(showInputFlow?.value)
                if ((dirtyFlags and 0x3000c00L) != 0L) {
                    if (showInput) {
                        dirtyFlags = dirtyFlags or 0x2000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000000000L
                    }
                }
                if ((dirtyFlags and 0x3000808L) != 0L) {
                    if (showInput) {
                        dirtyFlags = dirtyFlags or 0x200000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000000000L
                    }
                }
            }
            if ((dirtyFlags and 0x3002000L) != 0L) {
                val inputTextFlow = model?.flightCode
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, inputTextFlow)
                inputText = inputTextFlow?.value
            }
            if ((dirtyFlags and 0x3008000L) != 0L) {
                val extendBookingVisibleFlow = model?.isBookingExtendable
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, extendBookingVisibleFlow)
                extendBookingVisible = safeUnbox(extendBookingVisibleFlow?.value)
            }
            val sourceFlags = dirtyFlags and 0x3030000L
            if (sourceFlags != 0L) {
                val navigationSource = model?.sourceFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, navigationSource)
                notFromMyBookings = navigationSource?.value != BookingConfirmationSource.MyBookings
                if (sourceFlags != 0L) {
                    if (notFromMyBookings) {
                        dirtyFlags = dirtyFlags or 0x80000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40000000L
                    }
                }
            }
            if ((dirtyFlags and 0x30a0000L) != 0L) {
                val creditCardFlow = model?.creditCardRequired
                orderFlow = model?.order
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, orderFlow)
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, creditCardFlow)
                order = orderFlow?.value
                creditCardRequired = creditCardFlow?.value
                // Order-derived display values are computed only when the order itself changed or
                // a full pass runs. A credit card change alone skips them.
                val orderFlags = dirtyFlags and 0x3020000L
                if (orderFlags != 0L) {
                    val bookingPrice: BookingPrice?
                    val displayId: String?
                    if (order != null) {
                        bookingPrice = order.bookingPrice
                        currency = order.currency
                        upComing = order.isUpComing
                        cancelled = order.isCancelled
                        displayId = order.displayId
                    } else {
                        bookingPrice = null
                        currency = null
                        upComing = false
                        cancelled = false
                        displayId = null
                    }
                    if (orderFlags != 0L) {
                        // These branch bits only mark which cancelled or not-cancelled values this
                        // pass uses.
                        if (cancelled) {
                            dirtyFlags = dirtyFlags or 0xa8a0a20000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x5450510000000L
                        }
                    }
                    totalPrice = bookingPrice?.totalPrice
                    cancelTitleColor = getColorFromResource(root, if (cancelled) 2131099796 else 2131100508)
                    statusString = statusTextView.resources.getString(if (cancelled) 2132017590 else 2132017600)
                    statusTextColor = if (cancelled) {
                        getColorFromResource(statusTextView, 2131100508)
                    } else {
                        getColorFromResource(statusTextView, 2131100519)
                    }
                    cancelSubtitleColor = if (cancelled) {
                        getColorFromResource(root, 2131099692)
                    } else {
                        getColorFromResource(root, 2131100241)
                    }
                    cancelSubtitle = root.resources.getString(if (cancelled) 2132017367 else 2132017638)
                    cancelIcon = if (cancelled) {
                        DrawableResolver.getDrawable(root.context, 2131230943)
                    } else {
                        DrawableResolver.getDrawable(root.context, 2131230941)
                    }
                    cancelTitle = if (cancelled) {
                        root.resources.getString(2132017324)
                    } else {
                        root.resources.getString(2132017642)
                    }
                    cancelIconTint = if (cancelled) {
                        getColorFromResource(root, 2131099692)
                    } else {
                        getColorFromResource(root, 2131100493)
                    }
                    // The display id is passed as the format argument of the reservation number
                    // string, even when it is null.
                    reservationNumber = reservationNumberText.resources.getString(2132017314, displayId)
                }
                // Uses the non-short-circuit and. The row is visible only with a non-null order
                // and creditCardRequired true; a null flag unboxes to false.
                creditCardVisible = (order != null) and safeUnbox(creditCardRequired)
            }
            if ((dirtyFlags and 0x3040000L) != 0L) {
                val rewardsVisibleFlow = model?.rewardsVisible
                ViewDataBindingKtx.updateStateFlowRegistration(this, 18, rewardsVisibleFlow)
                rewardsVisible = safeUnbox(rewardsVisibleFlow?.value)
            }
            if ((dirtyFlags and 0x3400000L) != 0L) {
                val passportDocumentFlow = model?.passportUrl
                ViewDataBindingKtx.updateStateFlowRegistration(this, 22, passportDocumentFlow)
                passportDocument = passportDocumentFlow?.value
            }
        }
        if ((dirtyFlags and 0x200000000000L) != 0L) {
            val lockedFlow = if (model != null) model.flightCodeSubmitted else inputLockedFlow
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, lockedFlow)
            inputLockedValue = safeUnbox(if (lockedFlow != null) lockedFlow.value else inputLocked)
            if ((dirtyFlags and 0x3000008L) != 0L) {
                if (inputLockedValue) {
                    dirtyFlags = dirtyFlags or 0x8008000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4004000000L
                }
            }
        }
        var actionButtonVisible = false
        // Read only when showInput is true. If it is false, actionVisible is false whatever this
        // flow holds.
        if ((dirtyFlags and 0x2000000000L) != 0L) {
            val actionButtonVisibleFlow = model?.enableFlightCodeSubmit
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, actionButtonVisibleFlow)
            actionButtonVisible = safeUnbox(actionButtonVisibleFlow?.value)
        }
        // Bit 30 means the source is MyBookings. Then the status depends on whether the order is
        // cancelled, which may not have been read when only the source changed.
        if ((dirtyFlags and 0x40000000L) != 0L) {
            val currentOrderFlow = if (model != null) model.order else orderFlow
            ViewDataBindingKtx.updateStateFlowRegistration(this, 17, currentOrderFlow)
            if (currentOrderFlow != null) {
                order = currentOrderFlow.value
            }
            if (order != null) {
                cancelled = order.isCancelled
            }
            if ((dirtyFlags and 0x3020000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (cancelled) 2966525858283520L else 1483262929141760L)
            }
        }
        val statusFlags = dirtyFlags and 0x3030000L
        // The status shows for any source other than MyBookings. From MyBookings it shows only for
        // a cancelled order, so MyBookings with an active order hides it.
        val statusVisible = if (statusFlags != 0L) (if (notFromMyBookings) true else cancelled) else false
        val actionFlags = dirtyFlags and 0x3000c00L
        // Both the send button and the lock icon need showInput. For example, showInput false
        // hides both without reading their own flows.
        val actionVisible = if (actionFlags != 0L) (if (!showInput) false else actionButtonVisible) else false
        val lockedIconFlags = dirtyFlags and 0x3000808L
        val lockedIconVisible = if (lockedIconFlags != 0L) (if (!showInput) false else inputLockedValue) else false
        // Click handlers and child view models are re-applied only on a new model or a full
        // refresh. With a null model, every handler passed here is null.
        if ((dirtyFlags and 0x3000000L) != 0L) {
            BindingAdapters.setOnClick(sendButton, actionClick)
            BindingAdapters.setOnClick(includedDetails.root, bookingInfoClick)
            BindingAdapters.setOnClick(includedRowOne.root, cancelClick)
            BindingAdapters.setOnClick(includedRowSix.root, sendEmailClick)
            BindingAdapters.setOnClick(includedRowThree.root, extendBookingClick)
            includedRowFive.setViewModel(model)
            BindingAdapters.setOnClick(includedRowFour.root, modifyClick)
            includedSectionTwo.setViewModel(model)
            includedSectionOne.setViewModel(model)
        }
        if (actionFlags != 0L) {
            BindingAdapters.setVisible(sendButton, actionVisible)
        }
        if ((dirtyFlags and 0x3040000L) != 0L) {
            BindingAdapters.setVisible(composePrice, rewardsVisible)
        }
        if ((dirtyFlags and 0x3000008L) != 0L) {
            deliveryLayout.isEnabled = inputEnabled
            val text = deliveryInput
            // setCompoundDrawablesRelative draws with the drawable's existing bounds, so they are
            // set to its intrinsic size first.
            if (inputDrawable != null) {
                inputDrawable.setBounds(0, 0, inputDrawable.intrinsicWidth, inputDrawable.intrinsicHeight)
            }
            // Keeps the current top, end and bottom drawables and replaces only the start one.
            val compoundDrawablesRelative = text.compoundDrawablesRelative
            text.setCompoundDrawablesRelative(
                inputDrawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                compoundDrawablesRelative[3]
            )
            deliveryInput.isEnabled = inputEnabled
            deliveryInput.hint = inputHint
        }
        if ((dirtyFlags and 0x3000800L) != 0L) {
            BindingAdapters.setVisible(deliveryLayout, showInput)
            BindingAdapters.setVisible(inputTitle, showInput)
            BindingAdapters.setVisible(inputSubtitle, showInput)
        }
        if ((dirtyFlags and 0x3020000L) != 0L) {
            includedDetails.setOrder(order)
            includedRowOne.setStartIcon(cancelIcon)
            includedRowOne.setStartIconTint(cancelIconTint)
            includedRowOne.setTitle(cancelTitle)
            includedRowOne.setTextColor(cancelTitleColor)
            includedRowOne.setSubtitle(cancelSubtitle)
            includedRowOne.setEndIconTint(cancelSubtitleColor)
            BindingAdapters.setDisabled(includedRowSix.root, cancelled)
            BindingAdapters.setVisible(includedRowFour.root, upComing)
            BindingAdapters.setVisible(includedSectionTwo.root, upComing)
            BindingAdapters.setVisible(includedSectionOne.root, upComing)
            TextBindingAdapters.setText(reservationNumberText, reservationNumber)
            TextBindingAdapters.setText(statusTextView, statusString)
            statusTextView.setTextColor(statusTextColor)
            TextViewBindingAdapters.setPrice(totalPriceText, totalPrice, currency)
            BindingAdapters.setVisible(upcomingTitle, upComing)
            BindingAdapters.setVisible(upcomingSubtitle, upComing)
            BindingAdapters.setVisible(upcomingDivider, upComing)
        }
        if ((dirtyFlags and 0x3000004L) != 0L) {
            BindingAdapters.setDisabled(includedRowOne.root, cancelUnavailable)
        }
        // The mask contains only the full-refresh bit, so these fixed icons, texts, document types
        // and the text watcher are applied on invalidateAll but not on a view model change.
        if ((dirtyFlags and 0x2000000L) != 0L) {
            includedRowOne.setEndIcon(DrawableResolver.getDrawable(root.context, 2131231048))
            includedRowSix.setStartIcon(DrawableResolver.getDrawable(root.context, 2131230974))
            includedRowSix.setStartIconTint(getColorFromResource(root, 2131099692))
            includedRowSix.setEndIcon(DrawableResolver.getDrawable(root.context, 2131231048))
            includedRowSix.setTitle(root.resources.getString(2132017910))
            includedRowSix.setTextColor(getColorFromResource(root, 2131099796))
            includedRowSix.setSubtitle(root.resources.getString(2132017907))
            includedRowSix.setEndIconTint(getColorFromResource(root, 2131099692))
            includedRowThree.setStartIcon(DrawableResolver.getDrawable(root.context, 2131230931))
            includedRowThree.setStartIconTint(getColorFromResource(root, 2131099692))
            includedRowThree.setEndIcon(DrawableResolver.getDrawable(root.context, 2131231048))
            includedRowThree.setTitle(root.resources.getString(2132017841))
            includedRowThree.setTextColor(getColorFromResource(root, 2131099796))
            includedRowThree.setSubtitle(root.resources.getString(2132018763))
            includedRowThree.setEndIconTint(getColorFromResource(root, 2131099692))
            includedRowFour.setStartIcon(DrawableResolver.getDrawable(root.context, 2131231017))
            includedRowFour.setStartIconTint(getColorFromResource(root, 2131099692))
            includedRowFour.setEndIcon(DrawableResolver.getDrawable(root.context, 2131231048))
            includedRowFour.setTitle(root.resources.getString(2132017982))
            includedRowFour.setTextColor(getColorFromResource(root, 2131099796))
            includedRowFour.setSubtitle(root.resources.getString(2132018766))
            includedRowFour.setEndIconTint(getColorFromResource(root, 2131099692))
            includedSectionTwo.setFullName(root.resources.getString(2132018442))
            includedSectionTwo.setDocumentNumber(root.resources.getString(2132018820))
            includedSectionTwo.setDocumentType(DocumentType.PASSPORT)
            includedSectionOne.setDocumentNumber(root.resources.getString(2132018821))
            includedSectionOne.setDocumentType(DocumentType.LICENSE)
            // Installs inputTextAttrChanged as the change listener, which feeds edits back into
            // the view model's flightCode.
            TextBindingAdapters.setTextWatcher(deliveryInput, null, inputTextAttrChanged)
        }
        if ((dirtyFlags and 0x3080000L) != 0L) {
            includedRowTwo.setValue(creditCardRequired)
        }
        // Uses the combined order and credit card mask, because creditCardVisible needs both
        // values.
        if ((dirtyFlags and 0x30a0000L) != 0L) {
            BindingAdapters.setVisible(includedRowTwo.root, creditCardVisible)
        }
        if ((dirtyFlags and 0x3008000L) != 0L) {
            BindingAdapters.setVisible(includedRowThree.root, extendBookingVisible)
        }
        if ((dirtyFlags and 0x3000010L) != 0L) {
            BindingAdapters.setVisible(includedRowFive.root, magnifierVisible)
        }
        if ((dirtyFlags and 0x3400000L) != 0L) {
            includedSectionTwo.setDocumentUrl(passportDocument)
        }
        if ((dirtyFlags and 0x3000001L) != 0L) {
            includedSectionOne.setDocumentUrl(licenseDocument)
        }
        if (lockedIconFlags != 0L) {
            BindingAdapters.setVisible(logoImage, lockedIconVisible)
        }
        if ((dirtyFlags and 0x3002000L) != 0L) {
            TextBindingAdapters.setText(deliveryInput, inputText)
        }
        if ((dirtyFlags and 0x3000200L) != 0L) {
            BindingAdapters.setVisible(progressBar, UiResultMapper.isLoading(loadingState))
        }
        if ((dirtyFlags and 0x3000080L) != 0L) {
            TextBindingAdapters.setText(chip, statusLabel)
        }
        if (statusFlags != 0L) {
            BindingAdapters.setVisible(statusTextView, statusVisible)
        }
        // Each pass ends by running every included binding's pending work, so values set on them
        // above reach their views in this pass.
        executeBindingsOn(includedRowFour)
        executeBindingsOn(includedDetails)
        executeBindingsOn(includedSectionTwo)
        executeBindingsOn(includedRowOne)
        executeBindingsOn(includedRowThree)
        executeBindingsOn(includedSectionOne)
        executeBindingsOn(includedRowSix)
        executeBindingsOn(includedRowFive)
        executeBindingsOn(includedRowTwo)
    }

    // Click handler for sendButton. It requires viewModel to be assigned in executeBindings before
    // it is invoked, since the !! throws otherwise.
    class ActionButtonHandler : () -> Any? {
        var viewModel: BookingConfirmationViewModel? = null

        override fun invoke(): Any? {
            viewModel!!.submitFlightCode()
            return null
        }
    }

    // Click handler for includedRowFour. It does nothing while the order is null. Otherwise it
    // logs the tap with order details and sends ModifyBooking.
    class ExtendModifyHandler : () -> Any? {
        var viewModel: BookingConfirmationViewModel? = null

        override fun invoke(): Any? {
            val model = viewModel!!
            val order = model.order.value
            if (order != null) {
                val source = model.sourceFlow.value
                // The screen name is "my_bookings" only for the MyBookings source. Any other or
                // null source reports "booking_confirmation".
                val screenName = if (source == BookingConfirmationSource.MyBookings) "my_bookings" else "booking_confirmation"
                val params = hashMapOf<String, Any>(
                    "screen_name" to screenName,
                    "pickup_branch_name" to order.pickupBranch.name.en,
                    "total_price" to order.bookingPrice.totalPrice.toDouble(),
                    "car_group" to order.carGroup.code,
                    "reservation_number" to (order.displayId ?: ""),
                    "paid" to order.isPaid,
                    "rental_duration" to order.rentalDuration(),
                    "total_price" to order.bookingPrice.totalPrice.toDouble(),
                    "booking_type" to (if (order.pickupBranch.carDelivery) "delivery" else "pickup")
                )
                model.analytics.sendEvent(Event("extend_modify_tapped", params))
                model.sendAction(BookingAction.ModifyBooking(order))
            }
            return null
        }
    }

    // Click handler for includedRowSix. With a non-null order it logs the tap and sends EmailUs.
    // Missing order details are reported as empty strings.
    class SendEmailHandler : () -> Any? {
        var viewModel: BookingConfirmationViewModel? = null

        override fun invoke(): Any? {
            val model = viewModel!!
            val order = model.order.value
            if (order != null) {
                val source = model.sourceFlow.value
                val currentOrder = model.order.value
                val screenName = if (source == BookingConfirmationSource.MyBookings) "my_bookings" else "booking_confirmation"
                val params = hashMapOf<String, Any>(
                    "screen_name" to screenName,
                    "pickup_branch_name" to (currentOrder?.pickupBranch?.name?.en ?: ""),
                    "total_price" to (currentOrder?.bookingPrice?.totalPrice?.toDouble() ?: ""),
                    "car_group" to (currentOrder?.carGroup?.code ?: ""),
                    "reservation_number" to (currentOrder?.displayId ?: ""),
                    "paid" to (currentOrder?.isPaid ?: ""),
                    "rental_duration" to (currentOrder?.rentalDuration() ?: "")
                )
                model.analytics.sendEvent(Event("send_email_tapped", params))
                model.sendAction(BookingAction.EmailUs(order))
            }
            return null
        }
    }

    // Click handler for includedDetails. With a non-null order it logs a detailed event and
    // navigates to the summary with the order, the extended flag and the loyalty summary.
    class ViewBookingInfoHandler : () -> Any? {
        var viewModel: BookingConfirmationViewModel? = null

        override fun invoke(): Any? {
            val model = viewModel!!
            val order = model.order.value
            if (order != null) {
                val source = model.sourceFlow.value
                val loyaltySummary = model.loyaltyProgramSummary
                val summary = loyaltySummary.value
                val config = summary?.config
                val screenName = if (source == BookingConfirmationSource.MyBookings) "my_bookings" else "booking_confirmation"
                // A null discount counts as 0.0. The event reports only whether a discount exists:
                // for example, 15.0 gives true, while null or 0.0 gives false.
                val discount = order.bookingPrice?.discount?.toDouble() ?: 0.0
                // Each loyalty flag is true only when the summary's config equals that value.
                // rewards_earned is true for any non-null config, and reward_partner falls back to
                // an empty string.
                val params = hashMapOf<String, Any>(
                    "screen_name" to screenName,
                    "pickup_branch_name" to (order.pickupBranch?.name?.en ?: ""),
                    "pickup_date_time" to order.getPickUpDate(),
                    "dropoff_date_time" to order.getDropOffDate(),
                    "dropoff_branch_name" to (order.dropOffBranch?.name?.en ?: ""),
                    "dropoff_branch_different" to order.isDropOfToDifferentBranch,
                    "car_name" to (order.carGroup?.carNameAnalytics() ?: ""),
                    "car_group" to (order.carGroup?.code ?: ""),
                    "reservation_number" to (order.displayId ?: ""),
                    "paid" to order.isPaid,
                    "total_price" to (order.bookingPrice?.totalPrice?.toDouble() ?: ""),
                    "discount" to (discount > 0.0),
                    "qitaf" to (config == LoyaltyProgramClientConfig.Qitaf),
                    "alfursan" to (config == LoyaltyProgramClientConfig.AlFursan),
                    "mokafaa" to (config == LoyaltyProgramClientConfig.Mokafaa),
                    "walaone" to (config == LoyaltyProgramClientConfig.Walaone),
                    "payment_type" to (order.paymentType?.name ?: ""),
                    "rental_duration" to order.rentalDuration(),
                    "rewards_earned" to (config != null),
                    "reward_partner" to (config?.providerName ?: "")
                )
                model.analytics.sendEvent(Event("view_booking_info_tapped", params))
                val rewardsVisible: Boolean = model.rewardsVisible.value
                // The summary is read again right before navigation, so the action carries its
                // latest value.
                val latestSummary = loyaltySummary.value
                model.sendAction(BookingAction.NavToSummary(order, model.isBookingExtended.value, latestSummary))
            }
            return null
        }
    }

    // Click handler for includedRowOne. With a non-null order it logs the tap, including promo
    // code and cancellable flag or empty strings, and sends CancelBooking.
    class CancelBookingHandler : () -> Any? {
        var viewModel: BookingConfirmationViewModel? = null

        override fun invoke(): Any? {
            val model = viewModel!!
            val order = model.order.value
            if (order != null) {
                val source = model.sourceFlow.value
                val screenName = if (source == BookingConfirmationSource.MyBookings) "my_bookings" else "booking_confirmation"
                val params = hashMapOf<String, Any>(
                    "screen_name" to screenName,
                    "pickup_branch_name" to order.pickupBranch.name.en,
                    "paid" to order.isPaid,
                    "rental_duration" to order.rentalDuration(),
                    "car_group" to order.carGroup.code,
                    "total_price" to order.bookingPrice.totalPrice.toDouble(),
                    "promo_code" to (order.bookingPrice.promoCode ?: ""),
                    "reservation_number" to (order.displayId ?: ""),
                    "cancelable" to (order.cancellable ?: ""),
                    "booking_type" to (if (order.pickupBranch.carDelivery) "delivery" else "pickup")
                )
                model.analytics.sendEvent(Event("cancellation_tapped", params))
                model.sendAction(BookingAction.CancelBooking(order))
            }
            return null
        }
    }

    // Click handler for includedRowThree. Unlike the other handlers, it sends the action before
    // logging. Its event parameters come from CommonUtils with the fixed screen name
    // "booking_confirmation", whatever the source.
    class ExtendBookingHandler : () -> Any? {
        var viewModel: BookingConfirmationViewModel? = null

        override fun invoke(): Any? {
            val model = viewModel!!
            val order = model.order.value
            if (order != null) {
                model.sendAction(BookingAction.OpenExtendBooking(order, model.loyaltyProgramSummaryState.value))
                model.analytics.sendEvent(
                    Event("extend_booking_tapped", CommonUtils.bookingEventParams(order, "booking_confirmation"))
                )
            }
            return null
        }
    }
}
