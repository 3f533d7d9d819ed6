/*
 * Backs the driver details form: driverDetails holds the editable driver, selectedDateState holds
 * the chosen birth date with its calendar, and lazily built flows derive the formatted date and
 * which fields stay editable. listenToUserStatus watches the session, fetches the current user
 * when logged in and loads it into the form through refreshListener, or asks for login otherwise.
 * validateAndRegister checks every field against remote config limits and reports all problems in
 * one event; if there are none, it verifies a captcha token and updates the profile. After a
 * successful update, proceed picks the next screen from the pending order, the redirect flag and
 * the documents feature flag.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.content.Context
import android.util.Patterns
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.network.RecaptchaActionSource
import app.network.silentCodes
import app.network.TokenHeaderState
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isFailure
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.Phone
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.isDriverDocumentsCompleted
import com.solvofen.lumiapp.data.models.isUserLogged
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.domain.model.SelectedDate
import com.solvofen.lumiapp.domain.usecase.HijrahDateFormatUseCase
import com.solvofen.lumiapp.domain.usecase.SelectedDateFormatUseCase
import javax.inject.Inject
import android.os.Bundle
import com.solvofen.lumiapp.data.models.Title
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Screen events go out through sendAction as DriverDocumentsEvent values, and one-off effects such
 * as login navigation or errors go out through sendEffect.
 */
class DriverInfoViewModel @Inject constructor(
    context: Context,
    val analytics: AnalyticsFlows,
    val languageManager: LocalizationManager,
    private val userPreferences: UserSessionPreferences,
    private val userRepository: UserDataSource,
    private val selectedDateParser: SelectedDateFormatUseCase,
    private val remoteConfigDateProvider: HijrahDateFormatUseCase,
    private val captchaManager: CaptchaManager,
    val remoteConfigsManager: RemoteConfigsManager,
) : BaseViewModel<DriverDocumentsEvent, ViewEffect>(context) {

    var isRedirectPending: Boolean = false
    var hasPendingOrder: Boolean = false
    val orderState = MutableStateFlow<Order?>(null)
    val order: StateFlow<Order?> = orderState

    /**
     * driverResult tracks the current-user fetch and userResult tracks the profile update; both
     * start Idle, and listenToUserStatus relies on userResult still being Idle.
     */
    private val driverResult = MutableStateFlow<UiResult<Driver>>(UiResult.Idle)
    private val userResult = MutableStateFlow<UiResult<User>>(UiResult.Idle)

    val allowedCodes = setOf(
        silentCodes,
        "BK3102",
    )

    /**
     * Written by refreshListener and onDateChosen, and read when the profile update is built, so
     * the date sent is the last one picked or loaded.
     */
    internal val selectedDateState = MutableStateFlow<SelectedDate?>(null)
    /**
     * Lazy, so the mapping and its eager collection start on the first read; until the first
     * mapping runs, the text is empty.
     */
    val selectedDateText: StateFlow<String> by lazy {
        selectedDateState
            .map { date -> selectedDateParser.formatSelectedDate(date) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, "",)
    }

    // driver info
    val driverDetails = MutableStateFlow(
        Driver(countryCode = remoteConfigsManager.captchaConfig.defaultCountryCode)
    )
    val isLoading: StateFlow<Boolean> by lazy {
        combine(driverResult, userResult) { driverResult, userResult ->
            driverResult.isFailure || userResult.isFailure
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false,)
    }
    /**
     * True only while the driver has no stored email, so an email that is already present cannot
     * be edited.
     */
    val isEmailFieldEnabled: StateFlow<Boolean> by lazy {
        driverDetails
            .map { driver -> driver.email.isNullOrBlank() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false,)
    }

    /**
     * Same rule for the mobile number: editable only while it is blank.
     */
    val isMobileFieldEnabled: StateFlow<Boolean> by lazy {
        driverDetails
            .map { driver -> driver.mobileNumber.isNullOrBlank() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false,)
    }

    /**
     * A Hijrah date wins when both are present, and the flag tells the parser which calendar it
     * is; for example, a null hijrahDob with a dob set is parsed as Gregorian.
     */
    val refreshListener: (Driver) -> Unit = { driver -> driverDetails.value = driver; selectedDateState.value = SelectedDate.parseHyphenFormat(driver.hijrahDob ?: driver.dob, driver.hijrahDob != null) }


    /**
     * Checked in order: a pending order first, then a pending redirect, then the documents
     * feature; payment selection is reached only when none of these applies.
     */
    fun proceed() {
        when {
            hasPendingOrder -> {
                sendAction(DriverDocumentsEvent.DriverDocumentsInfo(hasPendingOrder))
            }
            isRedirectPending -> {
                sendAction(DriverDocumentsEvent.NavigateBack)
            }
            remoteConfigsManager.featureFlags.driverDocumentsEnabled -> {
                when {
                    // hasPendingOrder is always false here, because the first branch would have
                    // matched otherwise.
                    isDriverDocumentsCompleted(driverDetails.value) -> sendAction(DriverDocumentsEvent.DriverInfoSummary)
                    else -> sendAction(DriverDocumentsEvent.DriverDocumentsInfo(hasPendingOrder))
                }
            }
            else -> {
                sendAction(DriverDocumentsEvent.NavigatePaymentSelection(orderState.value!!))
            }
        }
    }

    /**
     * Collects at most one error per field in a single pass, so the user sees every problem at
     * once, and stops before any network call if something failed.
     */
    fun validateAndRegister() {
        val driver = driverDetails.value
        val errors = mutableListOf<DriverValidationErrors>()

        val firstName = driver.firstName
        when {
            firstName.isNullOrEmpty() -> errors.add(DriverValidationErrors.FIRST_NAME_MISSING)
            // The range is inclusive; with limits 2 and 30, "A" is invalid and "Al" passes.
            firstName.length !in remoteConfigsManager.captchaConfig.minNameLength..remoteConfigsManager.captchaConfig.maxNameLength -> errors.add(
                DriverValidationErrors.FIRST_NAME_INVALID,
            )
        }

        val lastName = driver.lastName
        when {
            lastName.isNullOrEmpty() -> errors.add(DriverValidationErrors.LAST_NAME_MISSING)
            lastName.length !in remoteConfigsManager.captchaConfig.minNameLength..remoteConfigsManager.captchaConfig.maxNameLength -> errors.add(
                DriverValidationErrors.LAST_NAME_INVALID
            )
        }

        // The date counts as present if the Hijrah string, or failing that the Gregorian one, is
        // non-blank.
        when ((driver.hijrahDob ?: driver.dob)?.takeIf { it.isNotBlank() }) {
            null -> errors.add(DriverValidationErrors.DATE_OF_BIRTH_MISSING)
        }

        val mobile = driver.mobileNumber
        if (mobile.isNullOrEmpty()) {
            errors.add(DriverValidationErrors.MOBILE_NUMBER_MISSING)
        } else {
            // Only one length error can be added; with limits 9 and 12, eight digits is too short,
            // thirteen is too long and ten passes.
            if (mobile.length < remoteConfigsManager.captchaConfig.minPhoneLength) {
                errors.add(DriverValidationErrors.MOBILE_NUMBER_TOO_SHORT)
            } else if (mobile.length > remoteConfigsManager.captchaConfig.maxPhoneLength) {
                errors.add(DriverValidationErrors.MOBILE_NUMBER_TOO_LONG)
            }
        }

        val email = driver.email
        if (email.isNullOrEmpty()) {
            errors.add(DriverValidationErrors.EMAIL_MISSING)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errors.add(DriverValidationErrors.EMAIL_INVALID)
        }

        if (errors.isNotEmpty()) {
            sendAction(DriverDocumentsEvent.ShowValidationErrors(errors))
            return
        }
        viewModelScope.launch {
            // Disabled is handled the same as Success, so the update still runs when captcha
            // checking is off; Failed sends the throwable as an error effect and skips the update.
            when (val result = captchaManager.verifyToken(RecaptchaActionSource.Driver, false)) {
                TokenHeaderState.Disabled,
                is TokenHeaderState.Success -> {
                    // The driver is read after the token check, so edits made while waiting are
                    // included.
                    val currentDriver = driverDetails.value
                    // Only one of the two dates is filled, according to isHijrah; a missing
                    // Gregorian date is sent as an empty string, while a missing Hijrah date is
                    // sent as null.
                    execute(
                        context = this@DriverInfoViewModel,
                        result = userResult,
                        task = {
                            val date = selectedDateState.value
                            val gregorianDate = date?.takeIf { !it.isHijrah }
                            val hijrahDate = date?.takeIf { it.isHijrah }
                            userRepository.updateProfile(
                                currentDriver.title.orEmpty(),
                                currentDriver.firstName.orEmpty(),
                                currentDriver.lastName.orEmpty(),
                                gregorianDate?.toHyphenFormat().orEmpty(),
                                hijrahDate?.toHyphenFormat(),
                                currentDriver.email.orEmpty(),
                                Phone(currentDriver.countryCode, currentDriver.mobileNumber),
                            )
                        },
                        onSuccess = { proceed() },
                    )
                }
                is TokenHeaderState.Failed -> sendEffect(
                    UiResult2.Error(result.throwable),
                )
            }
        }
    }

    /**
     * Each call adds another collector for the life of the scope, and every logged-in emission
     * starts a fresh fetch.
     */
    fun listenToUserStatus() {
        viewModelScope.launch {
            // get the latest user state
            userPreferences.observeUser().collect { session ->
                session.takeIf { user -> isUserLogged(user) }
                    ?.run {
                        execute(
                            context = this@DriverInfoViewModel,
                            result = driverResult,
                            task = {
                                userRepository.fetchCurrentUser()
                            },
                            onSuccess = { updateUser ->
                                refreshListener.invoke(updateUser)
                            },
                        )
                    }
                    ?: run {
                        // Login navigation fires only while no profile update has run, so a
                        // session change after submitting does not redirect.
                        when {
                            userResult.value == UiResult.Idle -> sendEffect(BookingNavAction.NavToLoginAction.INSTANCE)
                        }
                    }
            }
        }
    }

    // What the driver info screen and its binding read, under their names.
    val orderStateAlias: StateFlow<Order?> get() = orderState
    /**
     * The editing mode simply reflects the pending-redirect flag.
     */
    val isEditing: Boolean get() = isRedirectPending
    val showTitles: Boolean = true
    val config: RemoteConfigsManager get() = remoteConfigsManager
    val localeManager: LocalizationManager get() = languageManager
    val selectedDate: StateFlow<SelectedDate?> get() = selectedDateState
    /**
     * These wrappers hand the binding the same lazily built flows, so reading one creates and
     * starts its flow.
     */
    val formattedDateOfBirth = lazy { selectedDateText }
    val phoneEnabled = lazy { isMobileFieldEnabled }
    val emailEnabled = lazy { isEmailFieldEnabled }
    val loading = lazy { isLoading }

    fun context(): Context = getContext()

    /** The title list's pick (its index is the [Title] order) replaces the driver's title. */
    val onTitleSelected: (Int) -> Unit = { index ->
        driverDetails.value = driverDetails.value.copy().apply { titleValue = Title.entries[index] }
    }

    // The screen reports each typed field. The two-way binding has already written it into the driver
    // [driverDetails] holds, which the submit reads; no new driver is emitted, as that would rebind the
    // form and lock a field that was blank (see isEmailFieldEnabled) while it is being typed.
    fun onFirstNameChanged() = Unit
    fun onLastNameChanged() = Unit
    fun onEmailChanged() = Unit
    fun onMobileNumberChanged() = Unit

    /** A Gregorian date of birth (the date screen's result). */
    var dateOfBirth: LocalDate?
        get() = selectedDateState.value?.takeUnless { it.isHijrah }
            ?.let { LocalDate.parse(it.toHyphenFormat(), DateTimeFormatter.ofPattern("dd-MM-yyyy")) }
        set(value) {
            // Builds a Gregorian SelectedDate from the LocalDate; assigning null leaves the
            // current date unchanged, because onDateChosen returns early on null.
            onDateChosen(value?.let { SelectedDate(it.dayOfMonth, it.monthValue, it.year, false) })
        }

    /** The date picker's result: its "selected_date" becomes the driver's date of birth. */
    fun onDateSelected(bundle: Bundle) {
        // A bundle without this key yields null, which onDateChosen ignores.
        onDateChosen(bundle.getParcelable("selected_date"))
    }

    /**
     * Keeps selectedDateState and the driver's date strings in step: a Hijrah pick sets hijrahDob
     * and clears dob, and a Gregorian pick does the reverse.
     */
    private fun onDateChosen(date: SelectedDate?) {
        date ?: return
        selectedDateState.value = date
        driverDetails.value = driverDetails.value.copy(
            dob = date.takeUnless { it.isHijrah }?.toHyphenFormat(),
            hijrahDob = date.takeIf { it.isHijrah }?.toHyphenFormat(),
        )
    }

    /**
     * Each error carries the string resource of its field's label; the missing and invalid
     * variants share a label, so the screen tells them apart by the constant itself.
     */
    enum class DriverValidationErrors(
        @StringRes val fieldNameRes: Int,
    ) {
        FIRST_NAME_MISSING(R.string.first_name),
        FIRST_NAME_INVALID(R.string.first_name),

        LAST_NAME_MISSING(R.string.last_name),
        LAST_NAME_INVALID(R.string.last_name),

        DATE_OF_BIRTH_MISSING(R.string.date_of_birth),

        MOBILE_NUMBER_MISSING(R.string.mobile_number),
        MOBILE_NUMBER_TOO_SHORT(R.string.mobile_number),
        MOBILE_NUMBER_TOO_LONG(R.string.mobile_number),

        EMAIL_MISSING(R.string.email),
        EMAIL_INVALID(R.string.email),
    }
}
