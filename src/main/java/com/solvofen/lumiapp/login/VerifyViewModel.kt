/*
 * Drives a one-time-code verification screen for a phone number or email address. The caller sets
 * mutableVerifyBy and calls generateCaptchaAndGetOtp, which gets a captcha header and requests a
 * code. A successful request starts a 30-second resend countdown. verifyOtp then joins the digits
 * typed into otpInputs and sends them with the token from the code response. Titles, countdown
 * text and the resend and validity flags are StateFlows derived from mutableVerifyBy,
 * otpCountDown, otpResult and the input fields, and failures become mutableErrorMessage text or an
 * OtpEffect.
 */
package com.solvofen.lumiapp.login

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.exts.getLocalizedString
import com.solvofen.lumiapp.common.exts.getStringWithArgs
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isFailure
import com.solvofen.lumiapp.common.utils.NumberFormats
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.models.OtpResponse
import com.solvofen.lumiapp.data.models.Phone
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.login.VerifyBy.VerifyByEmail
import com.solvofen.lumiapp.login.VerifyBy.VerifyByPhone
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.network.RecaptchaActionSource
import app.network.TokenHeaderState
import recaptcha.isCaptchaError
import tracking.StateTracking
import support.DispatchLambda

class VerifyViewModel(
    context: Context,
    private val userRepository: UserDataSource,
    val analytics: AnalyticsFlows,
    private val languageManager: LocalizationManager,
    private val bugTracker: StateTracking,
    private val captchaManager: CaptchaManager
) : BaseViewModel<PasswordAction, OtpEffect>(context) {
  /**
   * Holds the single running countdown so that startCountDownFlow can cancel it before launching
   * another; it is also exposed through job.
   */
  private var countDownJob: Job? = null

  /** The bug tracker under the name the code-verified handler (DispatchLambda) uses. */
  val stateTracking: StateTracking get() = bugTracker

  /** The running countdown (the name the result observer uses). */
  var job: Job?
    get() = countDownJob
    set(value) { countDownJob = value }

  /**
   * Must be set before verifyOtp or buildUser is called, since both read verifyBy.value with a
   * non-null assertion; while it is null the title and subtitle flows hold null.
   */
  val mutableVerifyBy = MutableStateFlow<VerifyBy?>(null)
  val verifyBy: StateFlow<VerifyBy?> = mutableVerifyBy

  val otpInputs by lazy { OtpCodeState() }

  // Resources wrapped by Lokalise so that the translated strings are used
  private val localizedResources: Resources
    get() = LokaliseContextWrapper.wrap(getApplication<Application>()).resources

  /**
   * Lazy with an eager stateIn, so mapping starts on first access and then follows every later
   * change of mutableVerifyBy.
   */
  val verifyTitleText by lazy {
    mutableVerifyBy.map {
      when (it) {
        is VerifyByPhone -> localizedResources.getLocalizedString(R.string.title_verify_phone)
        is VerifyByEmail -> localizedResources.getLocalizedString(R.string.title_verify_email)
        else -> null
      }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
  }

  val verifySubTitleText by lazy {
    mutableVerifyBy.map {
      // For a phone, the number is first formatted from its code and phone parts through
      // arg_phone_number, and that text becomes the argument of body_verify; an email goes into
      // body_verify directly.
      when (it) {
        is VerifyByPhone -> localizedResources.getStringWithArgs(
          R.string.body_verify,
          localizedResources.getStringWithArgs(R.string.arg_phone_number, it.fullNumber.code, it.fullNumber.phone)
        )
        is VerifyByEmail -> localizedResources.getStringWithArgs(R.string.body_verify, it.email)
        else -> null
      }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
  }

  /**
   * Starts as Loading, so verifyOtp does nothing until a code request has produced data carrying a
   * token.
   */
  private val mutableOtpResult = MutableStateFlow<UiResult<OtpResponse?>>(UiResult.Loading)
  @JvmField
  val otpResult: StateFlow<UiResult<OtpResponse?>> = mutableOtpResult

  /**
   * Has no replay, so a result emitted while nothing collects is dropped rather than delivered
   * later.
   */
  private val mutableUiResultEvents = MutableSharedFlow<UiResult<OtpResponse?>>()
  val uiResultEvents: Flow<UiResult<OtpResponse?>> = mutableUiResultEvents

  /**
   * Starts at 30 before any countdown runs, so the countdown text shows the full count from the
   * first access.
   */
  private val otpCountDown = MutableStateFlow(OTP_COUNTDOWN_COUNT)

  val otpCountDownText by lazy {
    otpCountDown.map {
      localizedResources.getStringWithArgs(
        R.string.request_otp_again_count,
        NumberFormats.twoDigitFormat.format(it)
      )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
  }

  /**
   * Turns true only when the countdown writes 0, which is 30 one-second delays after
   * startCountDownFlow.
   */
  val otpResendCountdownFinished by lazy {
    otpCountDown.map {
      it == 0
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
  }

  val validOtp by lazy {
    // Combines the latest value of every input field and is true only when each field holds
    // exactly one character; a field that is empty or holds two characters keeps it false.
    combine(otpInputs.chars) {
      it.all { text -> text.length == 1 }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
  }

  private val mutableVerifyResult = MutableStateFlow<UiResult<User?>>(UiResult.Loading)
  @JvmField
  val verifyResult: StateFlow<UiResult<User?>> = mutableVerifyResult

  @JvmField
  val mutableErrorMessage = MutableStateFlow<String?>(null)
  val errorMessage: StateFlow<String?> = mutableErrorMessage

  val showResendOtp by lazy {
    // Resend is offered only after the countdown has ended and while the last code request did not
    // fail.
    otpResendCountdownFinished.combine(otpResult) { finished, otpResult ->
      finished && !otpResult.isFailure()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
  }

  /**
   * The typed text is ignored; only the field index goes out as an InputTextChanged action.
   */
  val onOtpChanged: (CharSequence, Int) -> Unit = ::onOtpInput

  /** A digit's delete key: the field's id goes out as a delete input, moving focus back. */
  @JvmField
  val otpHandler = ViewModelResultCallback(this, 2)

  init {
    // Forwards every otpResult value to uiResultEvents for as long as viewModelScope lives.
    viewModelScope.launch { otpResult.collect { mutableUiResultEvents.emit(it) } }
  }

  fun onOtpInput(chars: CharSequence, index: Int) {
    sendAction(PasswordAction.InputTextChanged(false, index))
  }

  fun handleError(failure: UiResult.Failure) {
    // Only a ServerError becomes screen text in mutableErrorMessage; any other throwable goes out
    // as an OtpVerificationFailed effect.
    failure.throwable.run {
      if (this is ServerError) {
        val message = if (isCaptchaError()) {
          languageManager.context.getString(R.string.captcha_error)
        } else {
          // Known captcha error codes have their own message, the rest fall back to the generic one
          val messageRes = mapOf(
            "CT3000" to R.string.captcha_error_ct3000,
            "CT3001" to R.string.captcha_error_ct3001,
            "CT3002" to R.string.captcha_error_ct3002,
            "CT3003" to R.string.captcha_error_ct3003,
            "CT3004" to R.string.captcha_error_ct3004,
            "CT3012" to R.string.captcha_error_ct3012,
            "CT3035" to R.string.captcha_error_ct3035
          )[code]
          // A code missing from the map falls back to the generic server error message, with the
          // code passed as its argument.
          if (messageRes != null) languageManager.context.getString(messageRes)
          else languageManager.getString2(R.string.server_error_generic, code)
        }
        mutableErrorMessage.value = message
      } else sendEffect(OtpEffect.OtpVerificationFailed(this))
    }
  }

  fun verifyOtp() {
    // Runs only when the code response holds a token; the fields' values are concatenated in
    // order, so fields holding 1, 2, 3 and 4 send "1234".
    otpResult.value.dataOrNull()?.token?.let { otpToken ->
      val otpText = otpInputs.chars.joinToString("") { it.value }
      // Fields stay disabled during the request; only a non-failure result re-enables them here.
      sendEffect(OtpEffect.DisableOtpFields)
      execute(mutableVerifyResult, { userRepository.verifyOtp(verifyBy.value!!.forgotPassword, otpText, otpToken) }) { result ->
        when (result) {
          is UiResult.Failure -> handleError(result)
          else -> sendEffect(OtpEffect.EnableOtpFields)
        }
        // A verified code goes on to the password step with the code request's token; a refused one
        // reopens the last digit, to be typed again (OtpVerificationFailed).
        DispatchLambda(4, this, otpToken)(result)
      }
    }
  }

  fun buildUser(deviceId: String, languageId: String?): User {
    // verifyBy has exactly two subtypes, as this when has no else branch, so every non-null value
    // maps to a User carrying either the email or the split phone.
    with(verifyBy.value!!) {
      return when (this) {
        is VerifyByEmail -> User(
          existingUser = forgotPassword,
          email = email,
          token = deviceId,
          driverUid = languageId
        )
        is VerifyByPhone -> User(
          existingUser = forgotPassword,
          phone = Phone(code = fullNumber.code, number = fullNumber.phone),
          token = deviceId,
          driverUid = languageId
        )
      }
    }
  }

  fun generateCaptchaAndGetOtp(verifyBy: VerifyBy?) {
    viewModelScope.launch {
      // Each of the three token states is handled: Success and Disabled both request a code,
      // Disabled with an empty header map, and Failed only sets a generic error message and sends
      // no request.
      captchaManager.verifyToken(RecaptchaActionSource.Signup, true).let {
        when (it) {
          is TokenHeaderState.Success -> getOtp(it.tokenHeader, verifyBy)
          is TokenHeaderState.Failed -> {
            mutableErrorMessage.value = localizedResources.getStringWithArgs(R.string.server_error_generic, "")
          }
          TokenHeaderState.Disabled -> getOtp(emptyMap(), verifyBy)
        }
      }
    }
  }

  private fun getOtp(
    captchaHeader: Map<String, String>,
    verifyBy: VerifyBy?
  ) {
    sendEffect(OtpEffect.DisableOtpFields)
    var code: Int? = null
    var phone: String? = null
    var email: String? = null

    // Only the fields for the chosen channel are filled; the others stay null in the request, for
    // example code and phone for a phone with email null.
    if (verifyBy is VerifyByPhone) {
      code = verifyBy.fullNumber.code
      phone = verifyBy.fullNumber.phone
    } else if (verifyBy is VerifyByEmail) {
      email = verifyBy.email
    }

    // The request's lambda asserts verifyBy non-null, chooses sendOtp when forgotPassword is true
    // and resendOtp otherwise, and starts the countdown only when the result is not a failure.
    execute(
      mutableOtpResult,
      { if (verifyBy!!.forgotPassword) userRepository.sendOtp(captchaHeader, code, phone, email) else userRepository.resendOtp(captchaHeader, code, phone, email) }
    ) { result ->
      when (result) {
        is UiResult.Failure -> handleError(result)
        else -> startCountDownFlow()
      }
    }
  }

  // Emits totalSeconds right away, then counts down to 0 once per interval
  private fun createCountDownTimerFlow(totalSeconds: Int) =
    (totalSeconds - 1 downTo 0).asFlow()
      .onEach { delay(COUNT_DOWN_INTERVAL) }
      .onStart { emit(totalSeconds) }

  fun startCountDownFlow() {
    // Cancelling first keeps a single timer writing otpCountDown, so each new code request
    // restarts the count from 30 instead of running two countdowns at once.
    countDownJob?.cancel()
    countDownJob = viewModelScope.launch {
      createCountDownTimerFlow(OTP_COUNTDOWN_COUNT).collect { otpCountDown.value = it }
    }
  }

  companion object {
    /**
     * Seconds in a resend countdown, each lasting COUNT_DOWN_INTERVAL milliseconds.
     */
    private const val OTP_COUNTDOWN_COUNT = 30
    private const val COUNT_DOWN_INTERVAL = 1000L
  }
}
