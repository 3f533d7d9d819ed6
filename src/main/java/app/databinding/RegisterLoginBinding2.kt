/*
 * Binds the phone login screen to a RegisterLoginViewModel. The screen has a number input, a
 * message text built from the selected country code, a progress bar and buttons wired to
 * view-model actions. setVariable stores the view model and flags it dirty. Five observed flows
 * (loading, selected country code, phone number, valid number and find-user result) report
 * emissions through onFieldChange, and each sets its own dirty bit. executeBindings swaps the
 * pending bits out under the lock, re-registers and reads only the flows whose bits are set, and
 * writes each view under its mask. Typing flows back into phoneNumberState through
 * emailTextWatcher.
 */
package app.databinding

import adapters.BindingAdapters
import adapters.TextViewBindingAdapters
import adapters.UiResultMapper
import android.text.InputType
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.LoginMethod
import com.solvofen.lumiapp.common.utils.LeadingZeroInputFilter
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.login.RegisterLoginViewModel
import com.solvofen.lumiapp.login.ShowDialog
import com.solvofen.lumiapp.login.ShowSheet
import com.solvofen.lumiapp.login.StartGmailLogin
import textinput.TextBindingAdapters

public class RegisterLoginBinding2 private constructor(
  component: DataBindingComponent?,
  view: View,
`data`: kotlin.Array<Any?>,
) : RegisterLoginBinding(component, view, `data`[7]?.let{ AppBarBinding.bind(it as View) },
    `data`[5] as Button, `data`[4] as Button, `data`[3] as Button, `data`[15] as ComposeView,
    `data`[2] as EditText, `data`[6] as ProgressBar, `data`[1] as TextView) {
  // Dirty bits: 0x1 loading, 0x2 country code, 0x4 phone number, 0x8 valid phone number,
  // 0x10 find-user result, 0x20 view model, 0x40 initial full bind
  public var pendingFlags: kotlin.Long = -1

  // The four action objects are created on the first bind with a view model and reused afterwards.
  // Each rebind only points them at the current view model.
  public var gmailLoginAction: GmailLoginAction? = null

  public var showDialogAction: ShowDialogAction? = null

  public var showSheetAction: ShowSheetAction? = null

  public var retryAction: RetryAction? = null

  // Inverse binding for codeInput. On each text change, the current text is written into
  // phoneNumberState of the current view model. Nothing happens while viewModel is null.
  public val emailTextWatcher: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
    override fun onChange() {
      val x = TextBindingAdapters.getTextString(codeInput)
      val w: RegisterLoginViewModel? = viewModel
      if (w != null) {
        val m = w.phoneNumberState
        if (m != null) {
          m.value = x
        }
      }
    }
  }

  // 16 is the number of views mapped into data. sViewsWithIds places the views that have only ids
  // at indexes 7 to 15.
  public constructor(component: DataBindingComponent?, view: View) : this(component, view,
      androidx.databinding.ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds))

  init {
    // When index 8 is present it is bound as a SimpleLayoutBinding, but the returned binding is
    // not stored.
    `data`[8]?.let{
      SimpleLayoutBinding.bind(it as View)
    }
    this.primaryButton.setTag(null)
    this.secondaryButton.setTag(null)
    this.tertiaryButton.setTag(null)
    this.codeInput.setTag(null)
    (`data`[0] as ConstraintLayout).setTag(null)
    this.progressBar.setTag(null)
    this.messageText.setTag(null)
    super.setRootTag(view)
    invalidateAll()
  }

  // Locals start at null, false or 0. Each view write below is guarded by the same mask as the
  // read that fills its value, so values from skipped blocks are never used.
  public override fun executeBindings() {
    var javaLangStringFormatViewModelModelCountryCode: String? = null
    var javaLangStringViewModelPhoneNumberState: String? = null
    var androidxDatabindingObservableFieldBooleanLoading: Boolean = false
    var androidxDatabindingObservableFieldBooleanViewModelValidPhoneNumber: Boolean = false
    var comSolvofenLumiappCommonUiUiResultViewModelFindUserFlow: kotlinx.coroutines.flow.StateFlow<*>? = null
    var comSolvofenLumiappLoginRegisterLoginViewModelGmailLoginActionViewModelJavaLangObjectComSolvofenLumiappLoginRegisterLoginViewModelNull: GmailLoginAction? = null
    var comSolvofenLumiappLoginRegisterLoginViewModelShowSheetActionViewModelJavaLangObjectComSolvofenLumiappLoginRegisterLoginViewModelNull: ShowSheetAction? = null
    var comSolvofenLumiappLoginRegisterLoginViewModelRetryActionViewModelJavaLangObjectComSolvofenLumiappLoginRegisterLoginViewModelNull: RetryAction? = null
    var comSolvofenLumiappLoginRegisterLoginViewModelShowDialogActionViewModelJavaLangObjectComSolvofenLumiappLoginRegisterLoginViewModelNull: ShowDialogAction? = null
    var flag: Int = 0
    var `dirtyFlags`: kotlin.Long = 0
    synchronized(this) {
        `dirtyFlags` = pendingFlags
        pendingFlags = 0
    }
    val viewModel: RegisterLoginViewModel? = this.viewModel
    // 0x7f is the union of all seven bits. Each inner block tests its own bit together with 0x60
    // (view model or full rebind), so a new view model refreshes every value.
    if ((`dirtyFlags` and 0x7f) != 0L) {
      if ((`dirtyFlags` and 0x61) != 0L) {
        val androidxDatabindingObservableFieldBooleanLoading2 = if (viewModel != null) {
          viewModel.loading
        } else {
          null
        }
        // Slot numbers 0 to 4 here must match the cases in onFieldChange. Registering again with a
        // new view model moves the subscription to that view model's flow.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, androidxDatabindingObservableFieldBooleanLoading2)
        // safeUnbox turns a null value, such as when there is no view model, into false.
        androidxDatabindingObservableFieldBooleanLoading = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingObservableFieldBooleanLoading2?.value as Boolean?)
      }
      if ((`dirtyFlags` and 0x62) != 0L) {
        val viewModelCountryCode = if (viewModel != null) {
          viewModel.selectedCountryCode
        } else {
          null
        }
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCountryCode)
        val androidxDatabindingObservableFieldIntSelectedCountryCode = viewModelCountryCode?.value as Int?
        javaLangStringFormatViewModelModelCountryCode = messageText.resources.getString(R.string.phone_login_message, androidxDatabindingObservableFieldIntSelectedCountryCode)
      }
      if ((`dirtyFlags` and 0x64) != 0L) {
        val viewModelPhoneNumberState = if (viewModel != null) {
          viewModel.phoneNumberState
        } else {
          null
        }
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelPhoneNumberState)
        javaLangStringViewModelPhoneNumberState = viewModelPhoneNumberState?.value as String?
      }
      // Mask 0x78 includes bit 0x10, so a find-user emission also re-reads validPhoneNumber and
      // applies the enabled state again below.
      if ((`dirtyFlags` and 0x78) != 0L) {
        val androidxDatabindingObservableFieldBooleanViewModelValidPhoneNumber2 = if (viewModel != null) {
          viewModel.validPhoneNumber
        } else {
          null
        }
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, androidxDatabindingObservableFieldBooleanViewModelValidPhoneNumber2)
        androidxDatabindingObservableFieldBooleanViewModelValidPhoneNumber = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingObservableFieldBooleanViewModelValidPhoneNumber2?.value as Boolean?)
      }
      if ((`dirtyFlags` and 0x70) != 0L) {
        // Only the flow itself is kept; UiResultMapper.map receives the flow below rather than its
        // value.
        comSolvofenLumiappCommonUiUiResultViewModelFindUserFlow = if (viewModel != null) {
          viewModel.findUserFlow
        } else {
          null
        }
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, comSolvofenLumiappCommonUiUiResultViewModelFindUserFlow)
      }
      // The actions and the max length depend only on the view model, so they are rebuilt just for
      // bits 0x20 and 0x40.
      if ((`dirtyFlags` and 0x60) != 0L) {
        var comSolvofenLumiappConfigRemoteConfigsManager: RemoteConfigsManager? = null
        if (viewModel != null) {
          var comSolvofenLumiappLoginRegisterLoginViewModelGmailLoginAction: GmailLoginAction? = this.gmailLoginAction
          if (comSolvofenLumiappLoginRegisterLoginViewModelGmailLoginAction == null) {
            comSolvofenLumiappLoginRegisterLoginViewModelGmailLoginAction = GmailLoginAction()
            this.gmailLoginAction = comSolvofenLumiappLoginRegisterLoginViewModelGmailLoginAction
          }
          comSolvofenLumiappLoginRegisterLoginViewModelGmailLoginAction.value = viewModel
          var showDialogAction: ShowDialogAction? = this.showDialogAction
          if (showDialogAction == null) {
            showDialogAction = ShowDialogAction()
            this.showDialogAction = showDialogAction
          }
          showDialogAction.value = viewModel
          var showSheetAction: ShowSheetAction? = this.showSheetAction
          if (showSheetAction == null) {
            showSheetAction = ShowSheetAction()
            this.showSheetAction = showSheetAction
          }
          showSheetAction.value = viewModel
          comSolvofenLumiappConfigRemoteConfigsManager = viewModel.remoteConfigsManager
          var retryAction: RetryAction? = this.retryAction
          if (retryAction == null) {
            retryAction = RetryAction()
            this.retryAction = retryAction
          }
          retryAction.value = viewModel
          comSolvofenLumiappLoginRegisterLoginViewModelRetryActionViewModelJavaLangObjectComSolvofenLumiappLoginRegisterLoginViewModelNull = retryAction
          comSolvofenLumiappLoginRegisterLoginViewModelShowDialogActionViewModelJavaLangObjectComSolvofenLumiappLoginRegisterLoginViewModelNull = showDialogAction
          comSolvofenLumiappLoginRegisterLoginViewModelShowSheetActionViewModelJavaLangObjectComSolvofenLumiappLoginRegisterLoginViewModelNull = showSheetAction
          comSolvofenLumiappLoginRegisterLoginViewModelGmailLoginActionViewModelJavaLangObjectComSolvofenLumiappLoginRegisterLoginViewModelNull = comSolvofenLumiappLoginRegisterLoginViewModelGmailLoginAction
        }
        // flag is 12 when the view model's remoteConfigsManager has a captchaConfig, and 0
        // otherwise, including when there is no view model. It becomes codeInput's max length.
        if (comSolvofenLumiappConfigRemoteConfigsManager?.captchaConfig != null) {
          flag = 12
        }
      }
      else {
        flag = 0
      }
    }
    else {
      flag = 0
    }
    // Same 0x60 mask as above. Without a view model the action locals stay null, and null is
    // passed for each click handler.
    if ((`dirtyFlags` and 0x60) != 0L) {
      BindingAdapters.setOnClick(this.primaryButton, comSolvofenLumiappLoginRegisterLoginViewModelShowSheetActionViewModelJavaLangObjectComSolvofenLumiappLoginRegisterLoginViewModelNull)
      BindingAdapters.setOnClick(this.secondaryButton, comSolvofenLumiappLoginRegisterLoginViewModelGmailLoginActionViewModelJavaLangObjectComSolvofenLumiappLoginRegisterLoginViewModelNull)
      BindingAdapters.setOnClick(this.tertiaryButton, comSolvofenLumiappLoginRegisterLoginViewModelRetryActionViewModelJavaLangObjectComSolvofenLumiappLoginRegisterLoginViewModelNull)
      TextBindingAdapters.setMaxLength(this.codeInput, flag)
      BindingAdapters.setOnClick(this.messageText, comSolvofenLumiappLoginRegisterLoginViewModelShowDialogActionViewModelJavaLangObjectComSolvofenLumiappLoginRegisterLoginViewModelNull)
    }
    // Continue takes a tap once the number is valid, and not while the find-user request is in flight.
    if ((`dirtyFlags` and 0x78) != 0L) {
      this.tertiaryButton.setEnabled(androidxDatabindingObservableFieldBooleanViewModelValidPhoneNumber)
    }
    if ((`dirtyFlags` and 0x70) != 0L) {
      BindingAdapters.setResultState(this.tertiaryButton, UiResultMapper.map(comSolvofenLumiappCommonUiUiResultViewModelFindUserFlow))
    }
    if ((`dirtyFlags` and 0x64) != 0L) {
      TextBindingAdapters.setText(this.codeInput, javaLangStringViewModelPhoneNumberState)
    }
    // Bit 0x40 is set only by invalidateAll and by the starting -1. So the filter, the numeric
    // input type and the text watcher are installed only on a full rebind, not on each value
    // change.
    if ((`dirtyFlags` and 0x40) != 0L) {
      TextViewBindingAdapters.addFilter(this.codeInput, LeadingZeroInputFilter())
      this.codeInput.setInputType(InputType.TYPE_CLASS_NUMBER)
      TextBindingAdapters.setTextWatcher(this.codeInput, null, this.emailTextWatcher)
    }
    if ((`dirtyFlags` and 0x61) != 0L) {
      BindingAdapters.showWhen(this.progressBar, androidxDatabindingObservableFieldBooleanLoading)
    }
    if ((`dirtyFlags` and 0x62) != 0L) {
      TextBindingAdapters.setText(this.messageText, javaLangStringFormatViewModelModelCountryCode)
    }
  }

  public override fun hasPendingBindings(): kotlin.Boolean {
    synchronized(this) {
      return pendingFlags != 0L
    }
  }

  // Replaces all pending bits with 64 (0x40). That bit sits inside every mask in executeBindings,
  // so every view is refreshed.
  public override fun invalidateAll() {
    synchronized(this) {
      pendingFlags = 64
    }
    super.requestRebind()
  }

  protected override fun onFieldChange(
    localFieldId: kotlin.Int,
    `object`: kotlin.Any?,
    fieldId: kotlin.Int,
  ): kotlin.Boolean {
    // localFieldId is the slot given to updateStateFlowRegistration: 0 loading, 1 selected country
    // code, 2 phone number, 3 valid number, 4 find-user result. Only fieldId 0 sets a bit.
    when (localFieldId) {
      0 -> {
        return onLoadingChanged(fieldId)
      }
      1 -> {
        return onCountdownChanged(fieldId)
      }
      2 -> {
        return onEmailChanged(fieldId)
      }
      3 -> {
        return onSubmitEnabledChanged(fieldId)
      }
      4 -> {
        if (fieldId == 0) {
          synchronized(this) {
            pendingFlags = pendingFlags or 0x10
          }
          return true
        }
        return false
      }
    }
    return false
  }

  // 35 is the only id this layout accepts; any other id returns false.
  public override fun setVariable(variableId: kotlin.Int, `object`: kotlin.Any?): kotlin.Boolean {
    var `variable`: kotlin.Boolean = true
    if (35 == variableId) {
      this.viewModel = `object` as RegisterLoginViewModel?
      synchronized(this) {
        pendingFlags = pendingFlags or 0x20
      }
      super.notifyPropertyChanged(35)
      super.requestRebind()
    }
    else {
      `variable` = false
    }
    return `variable`
  }

  // The four handlers below share one shape. fieldId 0 ORs one dirty bit in under the lock and
  // returns true; any other fieldId returns false.
  public fun onLoadingChanged(fieldId: kotlin.Int): kotlin.Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        pendingFlags = pendingFlags or 0x1
      }
      return true
    }
    return false
  }

  // Sets 0x2, the bit that refreshes messageText with the selected country code.
  public fun onCountdownChanged(fieldId: kotlin.Int): kotlin.Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        pendingFlags = pendingFlags or 0x2
      }
      return true
    }
    return false
  }

  // Sets 0x4, which re-reads phoneNumberState and writes it into codeInput.
  public fun onEmailChanged(fieldId: kotlin.Int): kotlin.Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        pendingFlags = pendingFlags or 0x4
      }
      return true
    }
    return false
  }

  // Sets 0x8, which re-reads validPhoneNumber for tertiaryButton's enabled state.
  public fun onSubmitEnabledChanged(fieldId: kotlin.Int): kotlin.Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        pendingFlags = pendingFlags or 0x8
      }
      return true
    }
    return false
  }

  // Click handler for secondaryButton. It sends a login_initiated analytics event with the screen
  // name and the GMAIL method, then the StartGmailLogin action. value must be set before invoke,
  // or the lateinit read throws.
  public class GmailLoginAction : Function0<kotlin.Any?> {
    public lateinit var value: RegisterLoginViewModel

    public override fun invoke(): kotlin.Any? {
      val model = value
      val properties: HashMap<String, Any> = hashMapOf(Pair("screen_name", "login"), Pair("login_method", LoginMethod.GMAIL.name))
      model.analytics.sendEvent(Event("login_initiated", properties))
      model.sendAction(StartGmailLogin)
      return null
    }
  }

  // Click handler for messageText; it sends ShowDialog to the view model.
  public class ShowDialogAction : Function0<kotlin.Any?> {
    public lateinit var value: RegisterLoginViewModel

    public override fun invoke(): kotlin.Any? {
      val model = value
      model.sendAction(ShowDialog)
      return null
    }
  }

  // Click handler for primaryButton; it sends ShowSheet.
  public class ShowSheetAction : Function0<kotlin.Any?> {
    public lateinit var value: RegisterLoginViewModel

    public override fun invoke(): kotlin.Any? {
      val model = value
      model.sendAction(ShowSheet)
      return null
    }
  }

  // Click handler for tertiaryButton; it asks the view model to submit the phone number.
  public class RetryAction : Function0<kotlin.Any?> {
    public lateinit var value: RegisterLoginViewModel

    public override fun invoke(): kotlin.Any? {
      value.submitPhoneNumber()
      return null
    }
  }

  public companion object {
    /**
     * Maps the ids of views with no binding expressions to their indexes in data. Indexes 7 and 8
     * are bound through AppBarBinding and SimpleLayoutBinding, and 15 is the ComposeView passed to
     * the base class.
     */
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
      put(R.id.form_container, 7)
      put(R.id.loading_indicator, 8)
      put(R.id.input_container, 9)
      put(R.id.compose_view, 10)
      put(R.id.pushLoadingComposeView, 11)
      put(R.id.phone_help_view, 12)
      put(R.id.button_container, 13)
      put(R.id.pushLoadingComposeView2, 14)
      put(R.id.captcha_address_icon, 15)
    }
  }
}
