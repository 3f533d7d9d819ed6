/*
 * Holds the form state of the driver documents screen: the nationality, one DocumentState per
 * document type, and the address and licence fields, each paired with an error flag.
 * DateValidation checks a licence expiry string against a pickup date in either the Gregorian or
 * the Hijri calendar.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.exts.parseDate
import com.solvofen.lumiapp.common.exts.parseHijrahDate
import com.solvofen.lumiapp.common.exts.toHijrahDate
import com.solvofen.lumiapp.common.exts.toLocalDateTime2 as toLocalDateTime
import com.solvofen.lumiapp.data.models.Country
import java.util.Date

data class DriverDocumentsInfoState(
    val nationality: Country? = null,
    val nationalityError: Boolean = false,
    val selectedDocumentTab: DocumentTypeTabUi = DocumentTypeTabUi.NationalId,
    val idDocState: DocumentState = DocumentState(),
    val passportState: DocumentState = DocumentState(),
    val iqamaState: DocumentState = DocumentState(),
    val address: String = "",
    val addressError: Boolean = false,
    val licenseNumber: String = "",
    val licenseNumberError: Boolean = false,
    val licenseExpiry: String = "",
    val licenseExpiryError: Boolean = false,
    val licenseNationality: Country? = null,
    val licenseNationalityError: Boolean = false,
    val isExpiryDateInHijrah: Boolean = false,

    val shouldShowDocumentTypeRadios: Boolean = false,
    val availableDocumentTabs: List<DocumentTypeTabUi> = emptyList(),
    val tabUiState: DocumentTabUiState = DocumentTabUiState.NoNationality
) {
    /**
     * Picks idDocState, iqamaState or passportState by selectedDocumentTab, so callers read the
     * active document through one property.
     */
    val selectedDocumentState: DocumentState
        get() = when (selectedDocumentTab) {
            DocumentTypeTabUi.NationalId -> idDocState
            DocumentTypeTabUi.Iqama -> iqamaState
            DocumentTypeTabUi.Passport -> passportState
        }

    object DateValidation {
        /**
         * @return true when expiry is before pick-up date + 6 months (validation failure).
         * @return false when expiry is >= pick-up date + 6 months (validation passes).
         * @return null when expiry cannot be parsed.
         */
        fun isLicenseExpiryTooSoon(
            pickupDate: Date,
            licenseExpiry: String,
            isHijri: Boolean,
            timeZone: String
        ): Boolean? {
            var expiryIsBefore: Boolean? = null
            if (isHijri) {
                // Both sides are compared as Hijrah dates; the six-month limit is added to the
                // local pickup time first and only then converted.
                val limitDate =
                    toLocalDateTime(timeZone, pickupDate).plusMonths(6).toHijrahDate()

                val licenseExpiryDate = parseHijrahDate(licenseExpiry, "dd/MM/yyyy")

                // A string that fails to parse gives null here, and the ?. call keeps it null
                // instead of throwing.
                expiryIsBefore = licenseExpiryDate?.isBefore(limitDate)

            } else {
                // Example: a pickup on 10/01/2024 gives a limit of 10/07/2024, so an expiry of
                // 09/07/2024 returns true and 11/07/2024 returns false. The limit keeps the
                // pickup's time of day, so an expiry on the limit day itself depends on the time
                // that parseDate gives it.
                val limitDate =
                    toLocalDateTime(timeZone, pickupDate).plusMonths(6)

                val expiryLocalDateOrNull = parseDate(licenseExpiry, "dd/MM/yyyy", timeZone)?.let {
                    toLocalDateTime(timeZone, it)
                }

                expiryIsBefore = expiryLocalDateOrNull?.isBefore(limitDate)
            }

            return expiryIsBefore
        }
    }
}
