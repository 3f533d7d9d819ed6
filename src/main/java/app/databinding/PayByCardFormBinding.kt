/*
 * Binds the pay-by-card screen to a PayByCardViewModel. Three view-model state flows (loading,
 * card state and card details) are observed in slots 0, 1 and 2. A change in any of them, or a new
 * view model, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose inputs changed. The four
 * inverse listeners copy typed text back into the card state object, and the nested
 * CardFormValidator, attached as the pay button's click handler, checks that object and then
 * either reports errors or starts the captcha step.
 */
package app.databinding

import adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBindingKtx
import app.lambdas2.SwitchLambda
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.isBeforeDate
import com.solvofen.lumiapp.common.exts.parseDate
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.home.booking.helpers.CardFieldWatcher
import com.solvofen.lumiapp.home.booking.helpers.CardScheme
import com.solvofen.lumiapp.home.booking.helpers.CreditCardInputError
import com.solvofen.lumiapp.home.booking.ui.payment.CardDetailsForm
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentUiEvent
import java.util.Calendar
import java.util.Date
import textinput.TextBindingAdapters

/**
 * Slots 0 to 7 of bindings are views located by their layout tags, and slots 8 to 22 come from
 * sViewsWithIds. The app bar in slot 8 is optional, so its binding is null when that view is
 * absent.
 */
class PayByCardFormBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PayByCardBinding(
    bindingComponent,
    root,
    if (bindings[8] != null) AppBarBinding.bind(bindings[8] as View) else null,
    bindings[6] as Button,
    bindings[17] as ComposeView,
    bindings[13] as TextInputLayout,
    bindings[16] as TextInputLayout,
    bindings[12] as TextInputLayout,
    bindings[15] as TextInputLayout,
    bindings[7] as ProgressBar,
    bindings[0] as ScrollView
) {

    /**
     * Created on demand in executeBindings and reused on later passes, so the pay button keeps one
     * handler object whose viewModel is re-pointed whenever the view model changes.
     */
    @JvmField
    var validatorCallback: CardFormValidator? = null

    /**
     * Copies the number field's text into the object the card state flow currently holds. If the
     * view model or its state value is null, the text is not stored anywhere.
     */
    @JvmField
    val numberWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextBindingAdapters.getTextString(numberInputEditText)
            viewModel?.cardState?.value?.formattedNumber = text
        }
    }

    /**
     * Same write-back as numberWatcher, for the expiry field into formattedExpiry.
     */
    @JvmField
    val expiryWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextBindingAdapters.getTextString(expiryInputEditText)
            viewModel?.cardState?.value?.formattedExpiry = text
        }
    }

    /**
     * Same write-back, for the CVV field into cvv.
     */
    @JvmField
    val cvvWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextBindingAdapters.getTextString(cvvInputEditText)
            viewModel?.cardState?.value?.cvv = text
        }
    }

    /**
     * Same write-back, for the holder name field into name.
     */
    @JvmField
    val holderNameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextBindingAdapters.getTextString(holderNameInputEditText)
            viewModel?.cardState?.value?.name = text
        }
    }

    // 0x1: loading, 0x2: card state, 0x4: card details, 0x8: view model, 0x10: first binding
    @JvmField
    var mDirtyFlags = -1L

    /**
     * These four fields are assigned in init from slots 2 to 5 and are not passed to the
     * superclass.
     */
    @JvmField
    val numberInputEditText: TextInputEditText

    @JvmField
    val expiryInputEditText: TextInputEditText

    @JvmField
    val cvvInputEditText: TextInputEditText

    @JvmField
    val holderNameInputEditText: TextInputEditText

    /**
     * Maps the 23 views under root, finding the views listed in sViewsWithIds by id, then
     * delegates to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 23, null, sViewsWithIds)
    )

    /**
     * Clears the tags that mapBindings used to locate bound views and ties this binding to root.
     * It then sets the first-binding bit, so the first pass sets the texts and installs the
     * watchers.
     */
    init {
        payButton.tag = null
        (bindings[1] as ConstraintLayout).tag = null
        numberInputEditText = bindings[2] as TextInputEditText
        numberInputEditText.tag = null
        expiryInputEditText = bindings[3] as TextInputEditText
        expiryInputEditText.tag = null
        cvvInputEditText = bindings[4] as TextInputEditText
        cvvInputEditText.tag = null
        holderNameInputEditText = bindings[5] as TextInputEditText
        holderNameInputEditText.tag = null
        progressBar.tag = null
        scrollView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        // Flags are read and cleared under the lock, so changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var validator: CardFormValidator? = null
        var holderNameMaxLength = 0
        var loading = false
        var formattedNumber: String? = null
        var formattedExpiry: String? = null
        var cvv: String? = null
        var name: String? = null
        var payText: String? = null
        // Values are computed first and applied to views afterwards. Each sub-mask combines one
        // input bit with the view-model bit 0x8 and the first-binding bit 0x10; for example, 0x19
        // fires on loading, view model or first binding.
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x18L) != 0L) {
                var remoteConfigsManager: RemoteConfigsManager? = null
                if (viewModel != null) {
                    // With a null view model the validator stays null, so null is passed as the
                    // click handler below.
                    validator = validatorCallback
                    if (validator == null) {
                        validator = CardFormValidator()
                        validatorCallback = validator
                    }
                    validator.viewModel = viewModel
                    remoteConfigsManager = viewModel.remoteConfigsManager
                }
                // 26 when the view model's remote config has a captcha config; otherwise 0, which
                // includes the case with no view model.
                holderNameMaxLength = if (remoteConfigsManager?.captchaConfig != null) 26 else 0
            }
            if ((dirtyFlags and 0x19L) != 0L) {
                val loadingFlow = viewModel?.loading
                // Registering in slot 0 routes later emissions of this flow to onFieldChange with
                // localFieldId 0, which sets the loading bit. Slots 1 and 2 below work the same
                // way for card state and card details.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingFlow)
                // A null flow or a null value yields false.
                loading = safeUnbox(loadingFlow?.value)
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val cardStateFlow = viewModel?.cardState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, cardStateFlow)
                val cardState = cardStateFlow?.value
                // If the state is null, the four texts stay null and are pushed to the fields as
                // null.
                if (cardState != null) {
                    formattedExpiry = cardState.formattedExpiry
                    cvv = cardState.cvv
                    name = cardState.name
                    formattedNumber = cardState.formattedNumber
                }
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                val cardDetailsFlow = viewModel?.cardDetailsFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, cardDetailsFlow)
                val buttonState = cardDetailsFlow?.value
                // The price and currency arguments may be null when there is no view model or no
                // card details value.
                payText = payButton.resources.getString(
                    R.string.pay_x_amount_price,
                    buttonState?.totalPrice,
                    buttonState?.currency
                )
            }
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            TextBindingAdapters.setText(payButton, payText)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            BindingAdapters.setLoading(payButton, loading)
            BindingAdapters.setVisible(progressBar, loading)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            BindingAdapters.setOnClick(payButton, validator)
            TextBindingAdapters.setMaxLength(holderNameInputEditText, holderNameMaxLength)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            TextBindingAdapters.setText(numberInputEditText, formattedNumber)
            TextBindingAdapters.setText(expiryInputEditText, formattedExpiry)
            TextBindingAdapters.setText(cvvInputEditText, cvv)
            TextBindingAdapters.setText(holderNameInputEditText, name)
        }
        // Runs only when bit 0x10 is set, which only invalidateAll (and the initial -1) provide.
        // Listeners are therefore added once per invalidateAll, not on every pass. The number and
        // expiry fields get their CardFieldWatcher before the write-back listener.
        if ((dirtyFlags and 0x10L) != 0L) {
            numberInputEditText.addTextChangedListener(CardFieldWatcher(numberInputEditText, false))
            TextBindingAdapters.setTextWatcher(numberInputEditText, null, numberWatcher)
            expiryInputEditText.addTextChangedListener(CardFieldWatcher(expiryInputEditText, true))
            TextBindingAdapters.setTextWatcher(expiryInputEditText, null, expiryWatcher)
            TextBindingAdapters.setTextWatcher(cvvInputEditText, null, cvvWatcher)
            TextBindingAdapters.setTextWatcher(holderNameInputEditText, null, holderNameWatcher)
        }
    }

    /**
     * Any set bit counts as pending, including bits set while a pass was running.
     */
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
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Dispatches by observed slot: 0 is loading, 1 is card state, 2 is card details. In each case
     * only fieldId 0 sets a bit; any other field id reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            var changed = true
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            return onChangeViewModelCardState(fieldId)
        }
        return onChangeViewModelLoading(fieldId)
    }

    /**
     * Only variable id 35 (the view model) is accepted. Setting it marks bit 0x8, which every
     * computed block includes, so the validator and all three flow registrations move to the new
     * view model.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (35 == variableId) {
            viewModel = value as PayByCardViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            notifyPropertyChanged(35)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Called for slot 1. It sets bit 0x2 so the next pass reloads the four field texts.
     */
    fun onChangeViewModelCardState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Called for slot 0. It sets bit 0x1 so the next pass refreshes the button's loading state and
     * the progress bar's visibility.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    // Click handler of the pay button: validates the card form and continues the payment
    class CardFormValidator : Function0<Unit> {
        /**
         * Set by executeBindings before the handler is attached; invoke fails if it is still null.
         */
        @JvmField
        var viewModel: PayByCardViewModel? = null

        /**
         * Every check runs even after earlier failures, so all errors found are sent together in
         * one CardValidations event. generateAndProcessCaptcha is called only when the list is
         * empty.
         */
        override fun invoke() {
            val viewModel = viewModel!!
            val cardForm = viewModel.cardState.value as CardDetailsForm
            val config = viewModel.remoteConfigsManager
            config.captchaConfig!!
            config.captchaConfig!!
            val nameRange = IntRange(2, 26)
            val errors = ArrayList<CreditCardInputError>()

            // The name is checked untrimmed. Null or blank gives CARD_HOLDER_NAME_EMPTY, and a
            // length outside 2..26 gives CARD_HOLDER_NAME_INVALID; for example, 27 characters is
            // invalid.
            val name = cardForm.name
            if (!name.isNullOrBlank()) {
                val length = name.length
                if (2 > length || length > nameRange.last) {
                    errors.add(CreditCardInputError.CARD_HOLDER_NAME_INVALID)
                }
            } else {
                errors.add(CreditCardInputError.CARD_HOLDER_NAME_EMPTY)
            }

            // Formatting spaces are removed first. Fewer than 6 digits is reported as invalid
            // without running the checksum.
            val number = cardForm.formattedNumber?.replace(" ", "")
            if (!number.isNullOrBlank()) {
                val digits = number.replace(" ", "")
                val length = digits.length
                if (length >= 6) {
                    // Luhn checksum, starting from the last digit
                    var sum = 0
                    // Example: for "123455", counting from the last digit, the sum is 5 + (5·2=10
                    // → 1) + 4 + (3·2=6) + 2 + (1·2=2) = 20. That is divisible by 10, so no error
                    // is added. A doubled value above 9 is reduced by adding its digits, e.g.
                    // 7·2=14 → 5.
                    for (index in 0 until digits.length) {
                        val value: Int
                        if (index % 2 == 0) {
                            value = digits[length - index - 1] - '0'
                        } else {
                            val doubled = (digits[length - index - 1] - '0') * 2
                            value = doubled / 10 + doubled % 10
                        }
                        sum += value
                    }
                    if (sum % 10 != 0) {
                        errors.add(CreditCardInputError.CARD_NUMBER_INVALID)
                    }
                } else {
                    errors.add(CreditCardInputError.CARD_NUMBER_INVALID)
                }
            } else {
                errors.add(CreditCardInputError.CARD_NUMBER_EMPTY)
            }

            val expiry = cardForm.formattedExpiry
            if (!expiry.isNullOrBlank()) {
                // Expects exactly MM/yy, e.g. 12/30. Any other length, or a string that does not
                // split into two parts on "/", is invalid.
                if (expiry.length != 5) {
                    errors.add(CreditCardInputError.EXPIRY_DATE_INVALID)
                } else {
                    val parts = expiry.split("/")
                    if (parts.size != 2) {
                        errors.add(CreditCardInputError.EXPIRY_DATE_INVALID)
                    } else {
                        // The card stays valid through its whole expiry month, so the current time is
                        // taken back one month before comparing with the first day of that month.
                        val now: Date = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time
                        // An error is added unless the shifted current time is before the date
                        // parsed from the two parts with the pattern MM/yy.
                        if (!now.isBeforeDate(parseDate(parts[0] + "/" + parts[1], "MM/yy", null))) {
                            errors.add(CreditCardInputError.EXPIRY_DATE_INVALID)
                        }
                    }
                }
            } else {
                errors.add(CreditCardInputError.EXPIRY_EMPTY)
            }

            val cvv = cardForm.cvv
            // The expected CVV length comes from the scheme derived from the formatted number. On
            // a mismatch, the 3-digit error is used when the scheme wants 3 and the 4-digit error
            // otherwise; for example, "123" against a scheme wanting 4 gives CVV_4_DIGIT_REQUIRED.
            val scheme = CardScheme.fromCardNumber(cardForm.formattedNumber)
            if (!cvv.isNullOrBlank()) {
                if (cvv.length != scheme.cvvLength) {
                    if (scheme.cvvLength == 3) {
                        errors.add(CreditCardInputError.CVV_3_DIGIT_REQUIRED)
                    } else {
                        errors.add(CreditCardInputError.CVV_4_DIGIT_REQUIRED)
                    }
                }
            } else {
                errors.add(CreditCardInputError.CVV_EMPTY)
            }

            if (errors.isNotEmpty()) {
                viewModel.sendAction(PaymentUiEvent.CardValidations(errors))
            } else {
                @Suppress("UNCHECKED_CAST")
                viewModel.generateAndProcessCaptcha(SwitchLambda(viewModel, 9) as (Map<String, String>) -> Unit)
            }
        }
    }

    companion object {
        /**
         * Maps view ids to binding slots 8 to 22 for mapBindings. It is filled once when the class
         * loads and shared by all instances.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.app_bar, 8)
            sViewsWithIds.put(R.id.topLeftGuideline, 9)
            sViewsWithIds.put(R.id.topRightGuideline, 10)
            sViewsWithIds.put(R.id.titleView, 11)
            sViewsWithIds.put(R.id.cardHolderNameLayout, 12)
            sViewsWithIds.put(R.id.cardHolderNameInputEditText, 13)
            sViewsWithIds.put(R.id.cardLogoGuideline, 14)
            sViewsWithIds.put(R.id.cvvLayout, 15)
            sViewsWithIds.put(R.id.cvvInputEditText, 16)
            sViewsWithIds.put(R.id.captchaView, 17)
            sViewsWithIds.put(R.id.secondaryHeadingView, 18)
            sViewsWithIds.put(R.id.arrow1View, 19)
            sViewsWithIds.put(R.id.cardInfoView, 20)
            sViewsWithIds.put(R.id.arrow2View, 21)
            sViewsWithIds.put(R.id.cardInfoSubHeadingView, 22)
        }
    }
}
