/*
 * Holds the driver documents form of the booking flow in one StateFlow of
 * DriverDocumentsInfoState, which every setter replaces with a changed copy. A nationality choice
 * decides which document tabs show, which tab stays selected and which licence country is preset.
 * The field setters store input with its error flag, and per-document input goes to the selected
 * tab's own document state. saveDocuments builds a request from one state snapshot and sends it
 * from viewModelScope, publishing progress in updateResult, then tracks the submission and sends
 * the next booking action, or logs the failure and sends an error effect.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.network.toUiResult
import com.solvofen.lumiapp.common.analytics.DocumentsInfoSubmitted
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.Localized
import com.solvofen.lumiapp.data.models.Address
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.Document
import com.solvofen.lumiapp.data.models.DriverIdType
import com.solvofen.lumiapp.data.models.DriverProperties
import com.solvofen.lumiapp.data.models.Nationality
import com.solvofen.lumiapp.data.models.UpdateDriverDocumentsRequest
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.domain.usecase.DocumentValidationUseCase
import com.solvofen.lumiapp.domain.usecase.DocumentsInfoAnalyticsTracker
import com.solvofen.lumiapp.domain.usecase.DriverDocumentsStateUseCase
import com.solvofen.lumiapp.domain.usecase.GccCountryCodes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.ErrorLogger

class DriverDocumentsInfoViewModel(
    context: Context,
    private val userRepository: UserDataSource,
    private val remoteConfigsManager: RemoteConfigsManager,
    private val driverDocumentsToDocumentsStateUseCase: DriverDocumentsStateUseCase,
    private val documentValidationUseCase: DocumentValidationUseCase,
    internal val documentsAnalyticsUseCase: DocumentsInfoAnalyticsTracker
): BaseViewModel<UiEvent, UiResult2>(context)  {
    /**
     * Read only in saveDocuments, where it is passed unchanged into the summary action sent after
     * a successful save.
     */
    var loaded = false

    private val nationalityState = MutableStateFlow<Country?>(null)
    val nationality: StateFlow<Country?> = nationalityState
    val licenseNationalityState = MutableStateFlow<Country?>(null)

    private val driverResultState: MutableStateFlow<UiResult<Any>> = MutableStateFlow(UiResult.Idle)
    val driverResult = driverResultState

    /**
     * Goes to Empty when a save starts, then to the repository's converted result.
     */
    private val updateResultState: MutableStateFlow<UiResult<Any>> = MutableStateFlow(UiResult.Idle)
    val updateResult = updateResultState

    /* -----------------------------
     *           UI STATE
     * ----------------------------- */

    // Consolidated UI state - single source of truth
    private val _tabUiState = MutableStateFlow(DriverDocumentsInfoState())
    /**
     * Read-only view of the form state, for observers.
     */
    val tabUiState: StateFlow<DriverDocumentsInfoState> = _tabUiState.asStateFlow()

    /** The state the expiry picker's result (FragmentResultListener) writes. */
    val mutableUiState: MutableStateFlow<DriverDocumentsInfoState> get() = _tabUiState

    /** The documents use case, with which a picked ID expiry is applied to the selected document. */
    val documentsUseCase: DriverDocumentsStateUseCase get() = driverDocumentsToDocumentsStateUseCase

    // Optimized derived states - only emit when values actually change
    val selectedCountryCode: StateFlow<Int> by lazy {
        // Int code of the chosen nationality, or 966 when no nationality or code is set. With
        // nationality code 971 it holds 971. Eager sharing keeps it updated from first access for
        // the life of viewModelScope, and StateFlow skips equal repeats.
        tabUiState
            .map { it.nationality?.code?.toInt() ?: KSA_COUNTRY_CODE }
            .stateIn(viewModelScope, SharingStarted.Eagerly, KSA_COUNTRY_CODE)
    }

    /**
     * Same mapping for the licence country, also falling back to 966.
     */
    val selectedLicenseCountryCode: StateFlow<Int> by lazy {
        tabUiState
            .map { it.licenseNationality?.code?.toInt() ?: KSA_COUNTRY_CODE }
            .stateIn(viewModelScope, SharingStarted.Eagerly, KSA_COUNTRY_CODE)
    }

    /**
     * Unified method to handle nationality updates with all necessary state changes
     */
    fun updateNationality(countryCode: Country?) {
        // Snapshot of the form; all changes below derive from it and are written back once.
        val newState = _tabUiState.value
        // Branch order matters: Saudi Arabia is tested before gccCodes, so it gets HideAllTabs
        // whether or not its code is in that list. A code in gccCodes gets ShowAllTabs, and any
        // other country gets HideNationalIdTab.
        val setNationalityState = when {
            countryCode == null -> DocumentTabUiState.NoNationality
            GccCountryCodes.isSaudiArabia(countryCode) -> DocumentTabUiState.HideAllTabs
            GccCountryCodes.gccCodes.contains(countryCode.code?.toInt()) -> DocumentTabUiState.ShowAllTabs
            else -> DocumentTabUiState.HideNationalIdTab
        }

        val newTabs: List<DocumentTypeTabUi> = DriverDocumentsStateUseCase.getTabsForState(setNationalityState)
        // Radios show only when the user picks between tabs, in ShowAllTabs and HideNationalIdTab.
        val shouldShowRadios = setNationalityState != DocumentTabUiState.HideAllTabs &&
                setNationalityState != DocumentTabUiState.NoNationality

        var updatedSelectedDocumentTab = newState.selectedDocumentTab

        // HideAllTabs forces the NationalId tab, and ShowAllTabs moves a NationalId selection to
        // Iqama. The other two states keep the previous tab.
        when (setNationalityState) {
            DocumentTabUiState.HideNationalIdTab -> {}
            DocumentTabUiState.HideAllTabs -> {
                updatedSelectedDocumentTab = DocumentTypeTabUi.NationalId
            }
            DocumentTabUiState.ShowAllTabs -> {
                if (updatedSelectedDocumentTab == DocumentTypeTabUi.NationalId)
                    updatedSelectedDocumentTab = DocumentTypeTabUi.Iqama
            }
            DocumentTabUiState.NoNationality -> {}
        }

        // A nationality is required from here on
        countryCode!!

        // Set default values when Iqama is selected
        var licenseNationality : Country? = when {
            // Checked in order: the Iqama tab presets Saudi Arabia (966). A Saudi nationality is
            // copied as licence country. A switch away from a Saudi nationality clears it to null.
            // Otherwise the earlier licence country stays. For example, moving from Saudi to a
            // non-GCC nationality on the Passport tab clears the licence country.
            updatedSelectedDocumentTab == DocumentTypeTabUi.Iqama -> {
                // Set defaults for Iqama tab: KSA license
                Country(
                    code = 966,
                    id = 2,
                    name = Localized("المملكة العربية السعودية", "Saudi Arabia"),
                    position = 1,
                )
            }
            GccCountryCodes.isSaudiArabia(countryCode) -> countryCode
            GccCountryCodes.isSaudiArabia(newState.nationality)-> null
            else -> newState.licenseNationality
        }
        // Both error flags come from the nationality's own validity, not from the licence country
        // chosen above.
        val newUiState = newState.copy(
            nationality = countryCode,
            nationalityError = !countryCode.isValid(),
            selectedDocumentTab = updatedSelectedDocumentTab,
            licenseNationality = licenseNationality,
            licenseNationalityError =  !countryCode.isValid(),
            shouldShowDocumentTypeRadios = shouldShowRadios,
            availableDocumentTabs = newTabs,
            tabUiState = setNationalityState
        )
        // One write, so collectors never see tabs, selection and licence country out of step.
        _tabUiState.value = newUiState
    }

    /** The documents screen's tab choice: each tab keeps what was entered on it. */
    fun selectDocumentTab(tab: DocumentTypeTabUi) {
        // Only the selection changes; the other tabs' entered states stay in the state.
        _tabUiState.value = _tabUiState.value.copy(selectedDocumentTab = tab)
    }

    /** The selected document's number, flagged while blank. */
    fun updateDocumentNumber(number: String) = updateSelectedDocument { it.copy(docNumber = number, docNumberError = number.isBlank()) }

    /** The selected document's version, flagged while blank. */
    fun updateDocumentVersion(version: String) = updateSelectedDocument { it.copy(docVersion = version, docVersionError = version.isBlank()) }

    /**
     * Address is flagged while blank.
     */
    fun updateAddress(address: String) {
        _tabUiState.value = _tabUiState.value.copy(address = address, addressError = address.isBlank())
    }

    /** The licence number, flagged while the validation rule refuses it. */
    fun updateLicenseNumber(number: String) {
        _tabUiState.value = _tabUiState.value.copy(
            licenseNumber = number,
            licenseNumberError = !documentValidationUseCase.isValidLicenseNumber(number)
        )
    }

    /**
     * Saves the form for a pick-up at [pickupDateTime] (seconds): nationality and address, the
     * selected identity document and the licence. Once the backend holds them the submission is
     * tracked and the screen moves on; a refusal shows as the screen's error.
     */
    fun saveDocuments(pickupDateTime: Long) {
        // Taken once so the request and the analytics event describe the same form even if the
        // user edits during the call.
        val state = _tabUiState.value
        val identity = state.selectedDocumentState
        val hijrah = state.isExpiryDateInHijrah
        // NationalId maps to SAUDI_NATIONAL for a Saudi nationality and to GCC otherwise. Iqama
        // maps to RESIDENT and Passport to VISITOR.
        val idType = when (state.selectedDocumentTab) {
            DocumentTypeTabUi.NationalId -> if (GccCountryCodes.isSaudiArabia(state.nationality)) DriverIdType.SAUDI_NATIONAL else DriverIdType.GCC
            DocumentTypeTabUi.Iqama -> DriverIdType.RESIDENT
            DocumentTypeTabUi.Passport -> DriverIdType.VISITOR
        }
        // Two documents are sent: the selected tab's document, typed by its serverValue, and the
        // licence. The licence expiry fills either expiry or hijrahExpiry, per
        // isExpiryDateInHijrah, and the other stays null. The id type's name is sent only when a
        // nationality is set.
        val request = UpdateDriverDocumentsRequest(
            DriverProperties(Nationality(state.nationality?.id), Address(state.address)),
            listOf(
                Document(type = state.selectedDocumentTab.serverValue, documentNo = identity.docNumber, version = identity.docVersion, expiry = identity.expiry),
                Document(
                    type = DocumentType.LICENSE, documentNo = state.licenseNumber, issuedPlace = state.licenseNationality,
                    expiry = state.licenseExpiry.takeUnless { hijrah }, hijrahExpiry = state.licenseExpiry.takeIf { hijrah },
                ),
            ),
            pickupDateTime,
            state.nationality?.let { idType.name },
        )
        // Set before launching, so observers see a pending save at once.
        updateResultState.value = UiResult.Empty
        viewModelScope.launch {
            val result = userRepository.updateDriverDocuments(request).toUiResult()
            updateResultState.value = result
            // On success, analytics are sent first, then the navigation action. A failure is
            // logged and surfaced as an effect. Any other result only updates updateResult.
            if (result is UiResult.Success) {
                documentsAnalyticsUseCase.trackDocumentsInfoSubmitted(state, DocumentsInfoSubmitted.EVENT_NAME.DOCUMENTS_INFO_SUBMITTED)
                sendAction(BookingFlowAction.DriverInfoSummaryAction(loaded))
            } else if (result is UiResult.Failure) {
                ErrorLogger.log(result.throwable)
                sendEffect(UiResult2.Error(result.throwable))
            }
        }
    }

    /**
     * Routes an edit to the document state of the selected tab only, so editing one tab never
     * touches the others.
     */
    private fun updateSelectedDocument(change: (DocumentState) -> DocumentState) {
        val state = _tabUiState.value
        _tabUiState.value = when (state.selectedDocumentTab) {
            DocumentTypeTabUi.NationalId -> state.copy(idDocState = change(state.idDocState))
            DocumentTypeTabUi.Iqama -> state.copy(iqamaState = change(state.iqamaState))
            DocumentTypeTabUi.Passport -> state.copy(passportState = change(state.passportState))
        }
    }

    companion object {
        /**
         * Fallback for the derived country-code flows when no country code is available.
         */
        private const val KSA_COUNTRY_CODE = 966
    }
}
