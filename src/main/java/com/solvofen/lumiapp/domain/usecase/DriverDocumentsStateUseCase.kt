/*
 * Builds and updates the driver documents screen state. toUiState turns a Driver into
 * DriverDocumentsInfoState: it groups documents by type, picks a tab visibility mode from the
 * nationality, picks the selected tab within that mode, fills each document state from the first
 * document of its type, and derives the license number, expiry and issuing country. After that,
 * edits go through updateDocumentField, which sets the changed field and its error flag, and then
 * applyDocumentState, which stores the result on the active tab and may copy its number into the
 * license number. The use case holds no mutable state, and each call returns a new state object.
 */
package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.common.exts.reformatDate
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.Localized
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.Document
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.DriverIdType
import com.solvofen.lumiapp.home.booking.ui.DocumentState
import com.solvofen.lumiapp.home.booking.ui.DocumentTabUiState
import com.solvofen.lumiapp.home.booking.ui.DocumentType
import com.solvofen.lumiapp.home.booking.ui.DocumentTypeTabUi
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoState

/**
 * The dependencies are only read: Saudi Arabia checks, Hijri date formatting, the Hijri feature
 * flag and the number validation.
 */
class DriverDocumentsStateUseCase(

    private val countriesTypeUseCase: GccCountryCodes,
    private val remoteConfigDateProvider: HijrahDateFormatUseCase,
    private val remoteConfigsManager: RemoteConfigsManager,
    private val documentValidationUseCase: DocumentValidationUseCase,
) {
    /**
     * getTabsForState and resolveSelectedTab are public and need no instance, so callers can use
     * them without building the use case.
     */
    companion object {

        // ──────────────────────────────────────────────────────────────────────
        // Private helpers  (pure functions — no dependency on instance state)
        // ──────────────────────────────────────────────────────────────────────

        private fun toDocumentState(document: Document?): DocumentState =
            DocumentState(
                docNumber = document?.documentNo.orEmpty(),
                docVersion = document?.version.orEmpty(),
                expiry = reformatDate(
                    document?.expiry,
                    fromPattern = "dd-MM-yyyy",
                    toPattern = "dd/MM/yyyy",
                ).orEmpty(),
            )

        /**
         * Maps the visibility mode to an ordered tab list; HideNationalIdTab keeps the enum order
         * of DocumentTypeTabUi minus NationalId, and NoNationality yields no tabs even though
         * toUiState still selects NationalId for it.
         */
        fun getTabsForState(tabUiState: DocumentTabUiState): List<DocumentTypeTabUi> = when (tabUiState) {
            DocumentTabUiState.NoNationality ->
                emptyList()

            DocumentTabUiState.HideAllTabs ->
                listOf(DocumentTypeTabUi.NationalId)

            DocumentTabUiState.HideNationalIdTab ->
                DocumentTypeTabUi.entries.filter { it != DocumentTypeTabUi.NationalId }

            DocumentTabUiState.ShowAllTabs ->
                DocumentTypeTabUi.entries
        }

        /**
         * The driver's id type overrides the fallback tab unless it is null or GCC, in which case
         * the caller's fallback is returned unchanged.
         */
        fun resolveSelectedTab(type: DriverIdType?, ui: DocumentTypeTabUi): DocumentTypeTabUi {
            return when (type) {
                null -> ui
                DriverIdType.SAUDI_NATIONAL -> DocumentTypeTabUi.NationalId
                DriverIdType.RESIDENT -> DocumentTypeTabUi.Iqama
                DriverIdType.VISITOR -> DocumentTypeTabUi.Passport
                // GCC maps to no fixed tab, so the fallback passed in is kept.
                DriverIdType.GCC -> ui
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────────
    // Public API  — individual document field mutations
    // ──────────────────────────────────────────────────────────────────────

    fun updateDocumentField(
        currentDocState: DocumentState,
        updatedField: DocumentField,
    ): DocumentState = when (updatedField) {
        is DocumentField.DocNumber ->
            currentDocState
                .copy(docNumber = updatedField.value)
                .copy(docNumberError = !documentValidationUseCase.isValidLicenseNumber(currentDocState.copy(docNumber = updatedField.value).docNumber))

        is DocumentField.DocVersion ->
            currentDocState
                .copy(docVersion = updatedField.value)
                .copy(docVersionError = false)

        is DocumentField.DocExpiry ->
            currentDocState
                .copy(expiry = updatedField.value)
                .copy(expiryError = currentDocState.copy(expiry = updatedField.value).expiry.isBlank())
    }

    /**
     * Converts a [Driver] model into [DriverDocumentsInfoState] for the UI.
     *
     * The active tab is resolved in two layers:
     *  1. The nationality region determines which tabs are visible (via [DocumentTabUiState]).
     *  2. Within those visible tabs, [Driver.idType] pre-selects the most suitable tab.
     */
    fun toUiState(driver: Driver): DriverDocumentsInfoState {
        // Documents sharing a type become one list, and every lookup below takes only its first
        // entry, so the order of driver.documents decides which one is shown; null documents give
        // an empty map and blank fields.
        val documentsByType = driver.documents?.groupBy { it.type } ?: emptyMap()

        // Step 1: determine which region of tabs is shown
        val tabUiState: DocumentTabUiState = when {
            driver.nationality == null ->
                DocumentTabUiState.NoNationality

            // The Saudi check runs before the gccCodes check, so a Saudi nationality gets
            // HideAllTabs even if its code is also in gccCodes.
            countriesTypeUseCase.isSaudiArabia(driver.nationality) ->
                DocumentTabUiState.HideAllTabs

            driver.nationality?.code in GccCountryCodes.gccCodes ->
                DocumentTabUiState.ShowAllTabs

            // Otherwise show only Iqama and Passport
            else ->
                DocumentTabUiState.HideNationalIdTab
        }

        val tabs: List<DocumentTypeTabUi> = getTabsForState(tabUiState)

        // Step 2: pick the selected tab within the visible set
        val selectedTab: DocumentTypeTabUi = when (tabUiState) {
            // Without a nationality, or for Saudi nationals, the id type is ignored and NationalId
            // is always selected; this matches the single tab that HideAllTabs shows.
            DocumentTabUiState.NoNationality,
            DocumentTabUiState.HideAllTabs,
            ->
                DocumentTypeTabUi.NationalId

            // Example: a GCC nationality with idType RESIDENT selects Iqama, while idType null or
            // GCC stays on NationalId.
            DocumentTabUiState.ShowAllTabs ->
                resolveSelectedTab(driver.idType, DocumentTypeTabUi.NationalId)

            // Example: VISITOR selects Passport, and a null id type stays on Iqama.
            DocumentTabUiState.HideNationalIdTab ->
                // NationalId is not a valid tab here; fall back to Iqama
                resolveSelectedTab(driver.idType, DocumentTypeTabUi.Iqama)
        }
        // Only the first LICENSE document feeds the license number, expiry and issuing place.
        val licenseDocument = documentsByType[DocumentType.LICENSE]?.firstOrNull()
        val selectedLicenseNationality =
            when {
                // When the Iqama tab is selected, the license issuing country is always this Saudi
                // Arabia Country built inline, whatever the license document records.
                selectedTab == DocumentTypeTabUi.Iqama -> Country(
                    966,
                    2,
                    Localized("المملكة العربية السعودية", "Saudi Arabia"),
                    1,
                )

                // A missing or non-Saudi nationality takes the license document's issued place,
                // which is null when there is no license; a Saudi nationality outside the Iqama
                // tab uses the nationality itself.
                driver.nationality == null || !countriesTypeUseCase.isSaudiArabia(driver.nationality) ->
                    licenseDocument?.issuedPlace

                else ->
                    driver.nationality
            }

        // The Gregorian expiry is first reformatted from dd-MM-yyyy to dd/MM/yyyy and passed with
        // the Hijri expiry to the formatter. isExpiryDateInHijrah is true only when the feature
        // flag is on and the license has a non-blank Hijri expiry, and the radios show only for
        // ShowAllTabs and HideNationalIdTab.
        return DriverDocumentsInfoState(
            nationality = driver.nationality,
            idDocState = toDocumentState(documentsByType[DocumentType.ID]?.firstOrNull()),
            passportState = toDocumentState(documentsByType[DocumentType.PASSPORT]?.firstOrNull()),
            iqamaState = toDocumentState(documentsByType[DocumentType.IQAMA]?.firstOrNull()),
            address = driver.address?.street.orEmpty(),
            licenseNumber = documentsByType[DocumentType.LICENSE]?.firstOrNull()?.documentNo.orEmpty(),
            licenseExpiry = remoteConfigDateProvider.formatHijrahDate(
                pattern = reformatDate(
                    documentsByType[DocumentType.LICENSE]?.firstOrNull()?.expiry,
                    fromPattern = "dd-MM-yyyy",
                    toPattern = "dd/MM/yyyy",
                ),
                hijrahDate = documentsByType[DocumentType.LICENSE]?.firstOrNull()?.hijrahExpiry,
                resultPattern = "dd/MM/yyyy",
            ).orEmpty(),
            isExpiryDateInHijrah = remoteConfigsManager.featureFlags.hijriCalendarEnabled && !documentsByType[DocumentType.LICENSE]?.firstOrNull()?.hijrahExpiry.isNullOrBlank(),
            shouldShowDocumentTypeRadios = tabUiState != DocumentTabUiState.HideAllTabs && tabUiState != DocumentTabUiState.NoNationality,
            selectedDocumentTab = selectedTab,
            availableDocumentTabs = tabs,
            tabUiState = tabUiState,
            licenseNationality = selectedLicenseNationality,

        )
    }

    // ──────────────────────────────────────────────────────────────────────
    // Public API  — apply a DocumentState change to the active tab field
    // ──────────────────────────────────────────────────────────────────────

    /**
     * When the active document field changes (number, version, or expiry),
     * syncs the license number for NationalId/Iqama tabs as well.
     */
    fun applyDocumentState(
        currentState: DriverDocumentsInfoState,
        newDocumentState: DocumentState,
        selectedTab: DocumentTypeTabUi,
    ): DriverDocumentsInfoState {
        // The edited document's number is the candidate license number and is checked against the
        // same five-character minimum.
        val licenseNumber = newDocumentState.docNumber
        val licenseNumberError = !documentValidationUseCase.isValidLicenseNumber(licenseNumber)

        return when (selectedTab) {
            // On the NationalId tab, the number replaces the license number only for a Saudi or
            // gccCodes nationality; otherwise the old license number stays, but licenseNumberError
            // still follows the new document number.
            DocumentTypeTabUi.NationalId -> currentState.copy(
                idDocState = newDocumentState,
                licenseNumber = if (currentState.nationality?.let { countriesTypeUseCase.isSaudiArabia(it) || it.code in GccCountryCodes.gccCodes } == true) {
                    licenseNumber
                } else {
                    currentState.licenseNumber
                },
                licenseNumberError = licenseNumberError,
            )

            // Iqama always overwrites the license number; typing 1234, for example, sets
            // licenseNumber to 1234 and licenseNumberError to true.
            DocumentTypeTabUi.Iqama -> currentState.copy(
                iqamaState = newDocumentState,
                licenseNumber = licenseNumber,
                licenseNumberError = licenseNumberError,
            )

            // Passport edits change only passportState and leave the license number and its error
            // flag as they are.
            DocumentTypeTabUi.Passport -> currentState.copy(
                passportState = newDocumentState,
            )
        }
    }
}
