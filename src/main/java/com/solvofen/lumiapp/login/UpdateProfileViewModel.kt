/*
 * Validates the profile form fields held in separate state flows and sends them to
 * userRepository.register when updateProfile is called. Validation errors and the request outcome
 * go to the screen as one-off effects through sendEffect, while execute updates uiState for the
 * request itself. ctaText and selectedDate turn isUpdateFlow and selectedDateFlow into display
 * strings. The field flows must be filled before updateProfile runs, because it reads their
 * current values once at the start.
 */
package com.solvofen.lumiapp.login

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.Title
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.domain.model.SelectedDate
import com.solvofen.lumiapp.domain.usecase.HijrahDateFormatUseCase
import com.solvofen.lumiapp.domain.usecase.SelectedDateFormatUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * View model representing update profile screen.
 * Handles the business logic between the repository and presentation layer,
 * validates and formats the UI state for the UI components.
 */
class UpdateProfileViewModel(
    context: Context,
    val userRepository: UserDataSource,
    val selectedDateParser: SelectedDateFormatUseCase,
    val remoteConfigDateProvider: HijrahDateFormatUseCase,
    val analytics: AnalyticsFlows,
    val remoteConfigsManager: RemoteConfigsManager
) : BaseViewModel<ProfileAction, UiResult2>(context) {

    val uiState = MutableStateFlow<UiResult<User?>>(UiResult.Loading)
    /**
     * Points to the same flow object as uiState, so both names see the same request state.
     */
    val updateState = uiState
    val selectedDateFlow = MutableStateFlow<SelectedDate?>(null)
    /**
     * Starts as true, so the button shows the update label until this is set to false.
     */
    val isUpdateFlow = MutableStateFlow(true)
    val titleFlow = MutableStateFlow<Title?>(null)
    val firstNameFlow = MutableStateFlow<String?>(null)
    val lastNameFlow = MutableStateFlow<String?>(null)
    val secondaryNameFlow = MutableStateFlow<String?>(null)
    /**
     * Because of lazy, stateIn and its eager collection in viewModelScope start on first read, and
     * the value is "" until the first mapping runs. Resources are wrapped again on each emission.
     */
    val ctaText by lazy {
        isUpdateFlow.map {
            if (it) {
                val resources = LokaliseContextWrapper.wrap(getApplication<Application>()).resources
                getString(resources, R.string.app_update)
            } else {
                val resources = LokaliseContextWrapper.wrap(getApplication<Application>()).resources
                getString(resources, R.string.app_save)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    }

    /**
     * Null dates are passed to the formatter as well; the initial value is "" until the first
     * emission is mapped.
     */
    val selectedDate by lazy {
        selectedDateFlow.map {
            selectedDateParser.formatSelectedDate(it)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    }

    /**
     * Checks the fields in a fixed order and reports only the first failing one as a message.
     */
    fun updateProfile() {

        val selectedDate = selectedDateFlow.value
        val title = titleFlow.value
        val firstName = firstNameFlow.value
        val lastName = lastNameFlow.value

        // Resolve the first validation error, if any, to its message resource
        when {
            selectedDate == null -> R.string.app_register_error_select_birthdate
            title == null -> R.string.app_register_title_error
            firstName.isNullOrEmpty() -> R.string.app_register_error_enter_primary_name
            // Both range ends are inclusive, so "A" (length 1) and a 27-character name fail, while
            // 2 or 26 characters pass.
            firstName.length !in FIRST_NAME_MIN_LENGTH..FIRST_NAME_MAX_LENGTH -> R.string.app_register_first_name_error

            lastName.isNullOrEmpty() -> R.string.app_register_error_enter_last_name
            lastName.length !in LAST_NAME_MIN_LENGTH..LAST_NAME_MAX_LENGTH -> R.string.app_register_last_name_error

            else -> null
        }?.let {
            // Returning here ends updateProfile before any request, so register never runs with
            // invalid fields.
            val resources = LokaliseContextWrapper.wrap(getApplication<Application>()).resources
            sendEffect(UiResult2.Message(getString(resources, it)))
            return
        }

        // The hyphen-formatted date fills exactly one of the two birth-date arguments: Hijri dates
        // go to hijriDob and all others go to gregDob.
        val (hijriDob, gregorianDob) = if (selectedDate?.isHijrah == true)
            Pair(selectedDate?.toHyphenFormat(), null)
        else
            Pair(null, selectedDate?.toHyphenFormat())

        // The non-null assertions below depend on the validation above, which has already returned
        // for a null title or an empty name.
        execute(uiState, {
            userRepository.register(
                title = title!!.serverValue,
                firstName = firstName!!,
                lastName = lastName!!,
                gregDob = gregorianDob,
                hijriDob = hijriDob
            )
        }) { value ->
            if (value is UiResult.Failure) return@execute sendEffect(UiResult2.Error(value.throwable))
            // On a non-failure result the user may still be null, and that null is passed on in
            // the first Success effect.
            val user: User? = value.dataOrNull()

            // On success, effects are sent in a fixed order: Success with the user, the success
            // message, then Success(null).
            sendEffect(UiResult2.Success(user))

            val resources = LokaliseContextWrapper.wrap(getApplication<Application>()).resources
            sendEffect(
                UiResult2.Message(
                    getString(resources, R.string.app_register_success)
                )
            )

            sendEffect(UiResult2.Success(null))
        }
    }

    companion object {
        private const val FIRST_NAME_MIN_LENGTH = 2
        private const val FIRST_NAME_MAX_LENGTH = 26
        private const val LAST_NAME_MIN_LENGTH = 2
        private const val LAST_NAME_MAX_LENGTH = 26
    }
}
