/*
 * Holds the state of the work-email verification screen: the typed address, an inline error,
 * loading and submit flags, and whether a user is logged in. Navigation arguments are read from
 * the SavedStateHandle on first use. Submitting sends the email, the promo id and the partner code
 * to the partner request API. Success and some server error codes become one-shot effects, one
 * code sets the inline error, and every failure is also logged to analytics.
 */
package com.solvofen.lumiapp.home.partners.verify

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.isUserLogged
import com.solvofen.lumiapp.data.partners.PartnerRequestApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.solvofen.lumiapp.common.network.Success as Data
import com.solvofen.lumiapp.common.network.Failure

class ValidateWorkEmailViewModel(
    context: Context,
    private val analytics: AnalyticsFlows,
    private val userPreferences: UserSessionPreferences,
    private val repository: PartnerRequestApi,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel<UiEvent, ViewEffect>(context) {

    /**
     * Read from the saved-state key "quoteId" on first access, falling back to an empty string
     * when the key is absent.
     */
    private val partnerCode by lazy {
        savedStateHandle.get<String>("quoteId") ?: ""
    }

    /**
     * Falls back to Promo.instance when no promo was passed, so promo.id can be read without a
     * null check.
     */
    private val promo by lazy {
        savedStateHandle.get<Promo>("promo") ?: Promo.instance
    }

    private val partnerName by lazy {
        savedStateHandle.get<String>("partner_name") ?: ""
    }

    private val emailState = MutableStateFlow("")
    val email = emailState.asStateFlow()

    /**
     * Zero means no inline error. Any other value is a string resource id shown under the field.
     */
    private val errorMessageState = MutableStateFlow(0)
    val errorMessage = errorMessageState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    private val submitEnabledState = MutableStateFlow(true)
    val submitEnabled = submitEnabledState.asStateFlow()

    /**
     * Because of SharingStarted.Eagerly, collection starts on first access and keeps running in
     * viewModelScope. The value stays false until the user flow emits.
     */
    val isLoggedIn by lazy {
        userPreferences.observeUser().map {
            it.isUserLogged()
            }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    fun init() {
        // Both flag blocks run for each user emission, so the values set in collect are the ones
        // left after every emission.
        viewModelScope.launch {
            userPreferences.observeUser()
                    .onEach {
                        loadingState.value = false
                        submitEnabledState.value = true
                    }.collect {
                        loadingState.value = true
                        submitEnabledState.value = false
                    }
        }
    }

    fun validateEmail() {
        viewModelScope.launch {
            submitEnabledState.value = true
            loadingState.value = false

            // Success is imported as Data. The address sent is whatever the email flow holds at
            // the moment of the call.
            when(val result = repository.submitPartnerRequest(email = email.value, promoId = promo.id.toString() ,partnerCode = partnerCode)) {
                is Data -> sendEffect(ValidationSuccess.INSTANCE)
                is Failure -> {
                    // For failures that are not a ServerError this is null, which sends them to
                    // the generic error effect below.
                    val error = result.throwable as? ServerError
                    when(error?.code) {
                        "TF3071" -> errorMessageState.value = R.string.verify_field_invalid_email_message
                        "TF3070" -> sendEffect(ValidationInfoNotAvailable.INSTANCE)
                        else -> sendEffect(UiResult2.Error(result.throwable))
                    }

                    // Runs for every failure, including the inline invalid-email case. Missing
                    // code or desc fields are sent as empty strings.
                    analytics.sendEvent(Event("partners_email_validation_error", hashMapOf("error_code" to (error?.code?: ""), "error_message" to (error?.desc?: ""), "screen_name" to "work_email_validation")))
                }
            }
            loadingState.value = true
            submitEnabledState.value = false
        }
    }

    fun onEmailTextChange(text: String) {
        emailState.value = text
        // A new address clears the previous inline error.
        errorMessageState.value = 0
    }

    /**
     * The button simply delegates, so each tap launches a new request.
     */
    fun onClickSendVerification() = validateEmail()

    /**
     * Help goes through sendAction, while the other clicks use sendEffect.
     */
    fun onClickHelp() = sendAction(NeedHelp.INSTANCE)

    fun onClickLoginSignup() = sendEffect(UserNotLoggedIn.INSTANCE)
}
