/*
 * Binds a driver details form to a DriverInfoViewModel and keeps the two in step. setVariable
 * stores the view model, and each StateFlow registered in executeBindings reports changes through
 * onFieldChange; both only set bits in dirtyFlags. executeBindings then takes and clears those
 * bits and pushes to the views only the values whose bits are set. Typed text goes the other way:
 * four InverseBindingListener fields write into the current driverDetails value. Click handlers
 * are small Function0 classes that are created once, reused on every pass and pointed at the
 * current view model; dirtyFlags is always read and written under synchronized(this).
 */
package app.databinding

import adapters.BindingAdapters
import adapters.StringArrayClickListener
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.getLocalizedString
import com.solvofen.lumiapp.common.utils.replaceLangPlaceholder
import com.solvofen.lumiapp.data.models.Title
import com.solvofen.lumiapp.home.booking.ui.DriverInfoViewModel
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsEvent
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.StateFlow
import textinput.TextBindingAdapters

/**
 * Receives the views found by mapBindings and casts fixed array slots to the base class's view
 * parameters, so each slot must hold the view type it is cast to or construction throws
 * ClassCastException. Slot 17 is the included toolbar, which is bound through AppBarBinding only
 * when that slot is non-null.
 */
class DriverInfoBinding2 private constructor(
    component: DataBindingComponent?, root: View, os: Array<Any?>
) : DriverInfoBinding(component, root, os[17]?.let { AppBarBinding.bind(it as View) }, os[15] as Button, os[8] as ConstraintLayout, os[10] as ConstraintLayout, os[6] as ConstraintLayout, os[7] as TextView, os[9] as EditText, os[4] as EditText, os[5] as EditText, os[12] as EditText, os[16] as ProgressBar, os[14] as TextView, os[13] as TextView, os[11] as TextView, os[3] as TextView, os[2] as TextView, os[1] as TextView) {

    // mapBindings walks root and fills an array of 36 slots, placing views that have ids by
    // viewIndexMap; the filled array is then passed to the private constructor.
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 36, null, viewIndexMap))

    // The five handler fields start null and are created in executeBindings the first time a view
    // model is present; later passes only reassign their viewModel, so views keep the same handler
    // objects.
    var dismissAction: DismissAction? = null
    var countryHelpAction: CountryHelpAction? = null
    var submitAction: SubmitAction? = null
    var emailHelpAction: EmailHelpAction? = null
    var dateHelpAction: DateHelpAction? = null
    // Reverse binding for emailInput: on each text change the current text is written into email
    // on driverDetails.value. If the view model, the flow or the driver is null, the edit is not
    // stored anywhere.
    val emailInputandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val text = TextBindingAdapters.getTextString(emailInput)
            val viewModel = mViewModel
            if (viewModel != null) {
                val driverFlow = viewModel.driverDetails
                if (driverFlow != null) {
                    val driver = driverFlow.value
                    if (driver != null) {
                        driver.email = text
                    }
                }
            }
        }
    }
    // Same pattern as the email listener, but text from licenseInput is stored in firstName.
    val licenseInputandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val text = TextBindingAdapters.getTextString(licenseInput)
            val viewModel = mViewModel
            if (viewModel != null) {
                val driverFlow = viewModel.driverDetails
                if (driverFlow != null) {
                    val driver = driverFlow.value
                    if (driver != null) {
                        driver.firstName = text
                    }
                }
            }
        }
    }
    // Text from phoneInput is stored in lastName, following the same null checks.
    val phoneInputandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val text = TextBindingAdapters.getTextString(phoneInput)
            val viewModel = mViewModel
            if (viewModel != null) {
                val driverFlow = viewModel.driverDetails
                if (driverFlow != null) {
                    val driver = driverFlow.value
                    if (driver != null) {
                        driver.lastName = text
                    }
                }
            }
        }
    }
    // Text from nameInput is stored in mobileNumber, following the same null checks.
    val nameInputandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val text = TextBindingAdapters.getTextString(nameInput)
            val viewModel = mViewModel
            if (viewModel != null) {
                val driverFlow = viewModel.driverDetails
                if (driverFlow != null) {
                    val driver = driverFlow.value
                    if (driver != null) {
                        driver.mobileNumber = text
                    }
                }
            }
        }
    }

    // Dirty bits: 0x1-0x10 observed flows, 0x20 view model, 0x40 full rebind.
    var dirtyFlags = -1L

    // The view tags are cleared once mapBindings has used them to find views. setRootTag then ties
    // the root to this binding, and invalidateAll schedules the first complete pass.
    init {
        continueButton.tag = null
        mobileContainer.tag = null
        phoneContainer.tag = null
        dateOfBirthContainer.tag = null
        dateOfBirthText.tag = null
        emailInput.tag = null
        licenseInput.tag = null
        phoneInput.tag = null
        nameInput.tag = null
        (os[0] as LinearLayout).tag = null
        progressBar.tag = null
        emailHelpText.tag = null
        countryHelpText.tag = null
        countryCodeText.tag = null
        titleText.tag = null
        subtitleText.tag = null
        headerText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    // Any nonzero bit means a pass is still owed. The check takes the same lock that the setters
    // use.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    // Assigns 0x40 instead of OR-ing it in. Every section mask in executeBindings includes 0x40,
    // so the next pass recomputes and applies everything, including the text watchers, which only
    // 0x40 triggers.
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }

    // localFieldId is the slot passed to updateStateFlowRegistration: 0 date of birth, 1
    // phoneEnabled, 2 emailEnabled, 3 loading, 4 driverDetails. Only fieldId 0 marks a bit; any
    // other id, or an unknown slot, returns false and causes no rebind.
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeMessage(fieldId)
            1 -> return onChangeButtonEnabled(fieldId)
            2 -> return onChangeSubmitEnabled(fieldId)
            3 -> return onChangeFormValid(fieldId)
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                    return true
                }
                return false
            }
        }
        return false
    }

    // Slot 2 (emailEnabled) sets 0x4, which the 0x64 masks test when the value is read again and
    // when the email field is restyled.
    fun onChangeSubmitEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            return true
        }
        return false
    }

    // Slot 1 (phoneEnabled) sets 0x2, which the 0x62 masks test for the phone section.
    fun onChangeButtonEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            return true
        }
        return false
    }

    // Slot 0 (the formatted date of birth) sets 0x1, which the 0x61 masks test.
    fun onChangeMessage(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                return true
            }
        }
        return false
    }

    // Slot 3 (loading) sets 0x8, which the 0x68 masks test.
    fun onChangeFormValid(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            return true
        }
        return false
    }

    // Variable id 35 holds the view model. Bit 0x20 lies in every section mask, so the next pass
    // reads all values again and moves every flow registration to the new view model. Passing null
    // is accepted and leads to defaults being bound. Other ids return false.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (35 == variableId) {
            mViewModel = variable as DriverInfoViewModel?
            synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
            notifyPropertyChanged(35)
            requestRebind()
            return true
        }
        return false
    }

    // Takes a snapshot of the flags and zeroes them under the lock, so a change that arrives
    // during the pass sets a fresh bit for the next one. The first half computes values into
    // locals, and the second half applies each value under the same mask that computed it.
    override fun executeBindings() {
        var dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var titleValue: Title? = null
        var useEnabledButtonText = false
        var mobileMaxLength = 0
        var mobileNumber: String? = null
        var lastName: String? = null
        var firstName: String? = null
        var countryCodeString: String? = null
        var emailHelpHandler: EmailHelpAction? = null
        var dateString: String? = null
        var hasTitle = false
        var countryHelpHandler: CountryHelpAction? = null
        var submitHandler: SubmitAction? = null
        var showTitles = false
        var isEditing = false
        var dismissHandler: DismissAction? = null
        var loading = false
        var dateHelpHandler: DateHelpAction? = null
        var mobileEditable = false
        var email: String? = null
        var phoneEnabled = false
        var emailEnabled = false

        // 0x7f covers the seven bits set from outside. Bits from 0x80 upward are only OR-ed into
        // the local copy during this pass, to record which branch was taken.
        if ((dirty and 0x7fL) != 0L) {
            val viewModelDirty = dirty and 0x60L
            if (viewModelDirty != 0L) {
                if (viewModel != null) {
                    // Each handler is created only if its field is still null, then pointed at the
                    // current view model. With a null view model the locals stay null, and null
                    // handlers are bound.
                    dismissHandler = dismissAction
                    if (dismissHandler == null) {
                        dismissHandler = DismissAction()
                        dismissAction = dismissHandler
                    }
                    dismissHandler.viewModel = viewModel
                    countryHelpHandler = countryHelpAction
                    if (countryHelpHandler == null) {
                        countryHelpHandler = CountryHelpAction()
                        countryHelpAction = countryHelpHandler
                    }
                    countryHelpHandler.viewModel = viewModel
                    showTitles = viewModel.showTitles
                    submitHandler = submitAction
                    if (submitHandler == null) {
                        submitHandler = SubmitAction()
                        submitAction = submitHandler
                    }
                    submitHandler.viewModel = viewModel
                    isEditing = viewModel.isEditing
                    emailHelpHandler = emailHelpAction
                    if (emailHelpHandler == null) {
                        emailHelpHandler = EmailHelpAction()
                        emailHelpAction = emailHelpHandler
                    }
                    emailHelpHandler.viewModel = viewModel
                    dateHelpHandler = dateHelpAction
                    if (dateHelpHandler == null) {
                        dateHelpHandler = DateHelpAction()
                        dateHelpAction = dateHelpHandler
                    }
                    dateHelpHandler.viewModel = viewModel
                }
                // 0x1000 marks editing mode and 0x800 marks non-editing mode. Only 0x800 leads to
                // the feature-flag button text; in editing mode the button text is replaced
                // further down.
                if (viewModelDirty != 0L) {
                    if (isEditing) {
                        dirty = dirty or 0x1000L
                    } else {
                        dirty = dirty or 0x800L
                    }
                }
                // nameInput gets a max length of 12 only when the view model's config has a
                // captchaConfig. Otherwise, including when there is no view model, 0 is passed.
                if (viewModel?.config?.captchaConfig != null) {
                    mobileMaxLength = 12
                } else {
                    mobileMaxLength = 0
                }
            }
            if ((dirty and 0x61L) != 0L) {
                // Each flow section follows the same steps: register the flow in its slot, so a
                // missing flow clears the old registration, then read its current value. safeUnbox
                // turns a missing Boolean into false; for example, with no view model,
                // phoneEnabled becomes false.
                val dateFlow = viewModel?.formattedDateOfBirth?.value as StateFlow<*>?
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, dateFlow)
                dateString = dateFlow?.value as String?
            }
            if ((dirty and 0x62L) != 0L) {
                val phoneEnabledFlow = viewModel?.phoneEnabled?.value as StateFlow<*>?
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, phoneEnabledFlow)
                phoneEnabled = ViewDataBinding.safeUnbox(phoneEnabledFlow?.value as Boolean?)
            }
            if ((dirty and 0x64L) != 0L) {
                val emailEnabledFlow = viewModel?.emailEnabled?.value as StateFlow<*>?
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, emailEnabledFlow)
                emailEnabled = ViewDataBinding.safeUnbox(emailEnabledFlow?.value as Boolean?)
            }
            if ((dirty and 0x68L) != 0L) {
                val loadingFlow = viewModel?.loading?.value as StateFlow<*>?
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, loadingFlow)
                loading = ViewDataBinding.safeUnbox(loadingFlow?.value as Boolean?)
            }
            // 0x70 means the driver flow changed (0x10), the view model changed (0x20) or a full
            // pass was requested (0x40).
            val driverDirty = dirty and 0x70L
            if (driverDirty != 0L) {
                val driverFlow = viewModel?.driverDetails
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, driverFlow)
                val driver = driverFlow?.value
                var countryCode = 0
                var mobileVerified = false
                if (driver != null) {
                    firstName = driver.firstName
                    countryCode = driver.countryCode
                    mobileVerified = driver.mobileVerified
                    email = driver.email
                    mobileNumber = driver.mobileNumber
                    titleValue = driver.titleValue
                    lastName = driver.lastName
                }
                // When there is no driver, countryCode stays 0 and is still formatted into the
                // string resource.
                countryCodeString = countryCodeText.resources.getString(2132018550, countryCode)
                hasTitle = titleValue != null
                mobileEditable = !mobileVerified
                // 0x100 means the title text comes from titleValue's resource; 0x80 means the
                // fallback title text is used instead.
                if (driverDirty != 0L) {
                    if (hasTitle) {
                        dirty = dirty or 0x100L
                    } else {
                        dirty = dirty or 0x80L
                    }
                }
            }
        }

        var titleString: String? = null
        if ((dirty and 0x100L) != 0L) {
            // 0x100 is only set when titleValue is non-null, so the fallback of 0 is not reached
            // through this path.
            val titleResId = titleValue?.titleResID ?: 0
            titleString = root.context.getString(titleResId)
        }
        // 0x800 is only set when the view-model section ran in non-editing mode. The
        // driverDocumentsEnabled feature flag then selects one of two button string resources;
        // without a view model the flag stays false.
        val buttonTextDirty = dirty and 0x800L
        var buttonString: String? = null
        if (buttonTextDirty != 0L) {
            if (viewModel != null) {
                useEnabledButtonText = viewModel.config.featureFlags.driverDocumentsEnabled
            }
            if (buttonTextDirty != 0L) {
                dirty = dirty or if (useEnabledButtonText) 1024L else 512L
            }
            buttonString = continueButton.resources.getString(if (useEnabledButtonText) 2132017795 else 2132017796)
        }
        // The fallback title text applies only when the driver section ran and found no title.
        // Otherwise titleString becomes null, but it is only written to the view under this same
        // mask, so that null never reaches titleText.
        val driverDirty = dirty and 0x70L
        if (driverDirty != 0L) {
            if (!hasTitle) {
                titleString = titleText.resources.getString(2132018370)
            }
        } else {
            titleString = null
        }
        // In editing mode the editing string replaces the text chosen by the feature flag. The
        // null assigned when the view model is not dirty is never applied, because the button text
        // is only set under this same mask.
        val viewModelDirty = dirty and 0x60L
        if (viewModelDirty != 0L) {
            if (isEditing) {
                buttonString = continueButton.resources.getString(2132018631)
            }
        } else {
            buttonString = null
        }
        // Handlers and view-model values are bound only when the view model changed or a full pass
        // runs, since these handler objects are reused across passes.
        if (viewModelDirty != 0L) {
            TextBindingAdapters.setText(continueButton, buttonString)
            BindingAdapters.bindClick(continueButton, submitHandler)
            BindingAdapters.bindClick(dateOfBirthContainer, dateHelpHandler)
            TextBindingAdapters.setMaxLength(nameInput, mobileMaxLength)
            BindingAdapters.bindClick(emailHelpText, emailHelpHandler)
            BindingAdapters.bindClick(countryHelpText, countryHelpHandler)
            BindingAdapters.bindClick(countryCodeText, dismissHandler)
            val view: View = titleText
            // The title view's click listener is built from a string array resource, the view
            // model's onTitleSelected and the view itself. With a null view model a null callback
            // is passed.
            val stringArray = view.resources.getStringArray(2130903042)
            view.setOnClickListener(StringArrayClickListener(stringArray, viewModel?.onTitleSelected, view))
            BindingAdapters.bindVisibility(subtitleText, showTitles)
            BindingAdapters.bindVisibility(headerText, showTitles)
        }
        // One loading value drives both the continue button and the progress bar.
        if ((dirty and 0x68L) != 0L) {
            BindingAdapters.bindLoading(continueButton, loading)
            BindingAdapters.bindProgress(progressBar, loading)
        }
        // Pushes the driver fields into their inputs. mobileContainer is disabled once
        // mobileVerified is true.
        if (driverDirty != 0L) {
            mobileContainer.isEnabled = mobileEditable
            TextBindingAdapters.setText(emailInput, email)
            TextBindingAdapters.setText(licenseInput, firstName)
            TextBindingAdapters.setText(phoneInput, lastName)
            TextBindingAdapters.setText(nameInput, mobileNumber)
            TextBindingAdapters.setText(countryCodeText, countryCodeString)
            TextBindingAdapters.setText(titleText, titleString)
        }
        val inactiveBackground = 2131230845
        // When phoneEnabled is false, phoneContainer gets the inactive background and both
        // nameInput and countryCodeText are disabled.
        if ((dirty and 0x62L) != 0L) {
            val view: View = phoneContainer
            val backgroundRes = if (phoneEnabled) 2131230844 else 2131230845
            view.background = ContextCompat.getDrawable(view.context, backgroundRes)
            nameInput.isEnabled = phoneEnabled
            countryCodeText.isEnabled = phoneEnabled
        }
        if ((dirty and 0x61L) != 0L) {
            TextBindingAdapters.setText(dateOfBirthText, dateString)
        }
        // The email field is enabled and restyled from emailEnabled, choosing between the same two
        // backgrounds used for the phone container.
        if ((dirty and 0x64L) != 0L) {
            emailInput.isEnabled = emailEnabled
            val view: View = emailInput
            val backgroundRes = if (emailEnabled) 2131230844 else inactiveBackground
            view.background = ContextCompat.getDrawable(view.context, backgroundRes)
        }
        // Text watchers are attached only on a full pass: the listener fields never change, so
        // setting a new view model does not attach them again.
        if ((dirty and 0x40L) != 0L) {
            TextBindingAdapters.setTextWatcher(emailInput, null, emailInputandroidTextAttrChanged)
            TextBindingAdapters.setTextWatcher(licenseInput, null, licenseInputandroidTextAttrChanged)
            TextBindingAdapters.setTextWatcher(phoneInput, null, phoneInputandroidTextAttrChanged)
            TextBindingAdapters.setTextWatcher(nameInput, null, nameInputandroidTextAttrChanged)
        }
    }

    // Bound to countryCodeText. viewModel!! throws if the handler is invoked before a view model
    // has been assigned, but executeBindings always assigns one before binding the handler.
    class DismissAction : Function0<Unit> {
        var viewModel: DriverInfoViewModel? = null

        override operator fun invoke() {
            viewModel!!.sendAction(DriverDocumentsEvent.SelectCountryCode)
        }
    }

    // Builds a title from a localized string read through a Lokalise-wrapped context. It then
    // takes faqUrl from captchaConfig, replaces its language placeholder with the current language
    // code, and sends NavToWebUrl. EmailHelpAction works the same way with a different title
    // resource.
    class CountryHelpAction : Function0<Unit> {
        var viewModel: DriverInfoViewModel? = null

        override operator fun invoke() {
            val model = viewModel!!
            val resources = LokaliseContextWrapper.wrap(model.context()).resources
            val title = resources.getLocalizedString(2132018724)
            val url = replaceLangPlaceholder(model.config.captchaConfig.faqUrl, model.localeManager.preferences.getLanguage().code)
            model.sendAction(DriverDocumentsEvent.NavToWebUrl(title, url))
        }
    }

    // Bound to the continue button; validation and registration are left to the view model.
    class SubmitAction : Function0<Unit> {
        var viewModel: DriverInfoViewModel? = null

        override operator fun invoke() {
            viewModel!!.validateAndRegister()
        }
    }

    // Bound to emailHelpText; it differs from CountryHelpAction only in the string resource used
    // for the title.
    class EmailHelpAction : Function0<Unit> {
        var viewModel: DriverInfoViewModel? = null

        override operator fun invoke() {
            val model = viewModel!!
            val resources = LokaliseContextWrapper.wrap(model.context()).resources
            val title = resources.getLocalizedString(2132018568)
            val url = replaceLangPlaceholder(model.config.captchaConfig.faqUrl, model.localeManager.preferences.getLanguage().code)
            model.sendAction(DriverDocumentsEvent.NavToWebUrl(title, url))
        }
    }

    class DateHelpAction : Function0<Unit> {
        var viewModel: DriverInfoViewModel? = null

        override operator fun invoke() {
            // Bound to dateOfBirthContainer; the current value of selectedDate is passed along
            // with the event.
            val model = viewModel!!
            // With no date yet the picker opens without a selection.
            model.sendAction(DriverDocumentsEvent.SelectDateOfBirth(model.selectedDate.value))
        }
    }

    companion object {
        /**
         * Maps layout ids to array slots 17 to 35 for mapBindings; the array size of 36 covers
         * slots 0 to 35.
         */
        val viewIndexMap = SparseIntArray()

        init {
            // Slot 17 is the one the private constructor reads as the toolbar binding.
            viewIndexMap.put(R.id.dismiss_toolbar, 17)
            viewIndexMap.put(R.id.driver, 18)
            viewIndexMap.put(R.id.tv_mobile_verified, 19)
            viewIndexMap.put(R.id.et_national_id, 20)
            viewIndexMap.put(R.id.et_date_of_birth, 21)
            viewIndexMap.put(R.id.tv_country_title, 22)
            viewIndexMap.put(R.id.tv_how_to_get_your_id, 23)
            viewIndexMap.put(R.id.title, 24)
            viewIndexMap.put(R.id.et_driver_name, 25)
            viewIndexMap.put(R.id.tv_dob_title, 26)
            viewIndexMap.put(R.id.msg_message, 27)
            viewIndexMap.put(R.id.tv_email_title, 28)
            viewIndexMap.put(R.id.cl_navasupport, 29)
            viewIndexMap.put(R.id.et_driver_phone, 30)
            viewIndexMap.put(R.id.tv_mobile_title, 31)
            viewIndexMap.put(R.id.tv_dob_hint, 32)
            viewIndexMap.put(R.id.tv_email_hint, 33)
            viewIndexMap.put(R.id.key_from, 34)
            viewIndexMap.put(R.id.btn_continue, 35)
        }
    }
}
