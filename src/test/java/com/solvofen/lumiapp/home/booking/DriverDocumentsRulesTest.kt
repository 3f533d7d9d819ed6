/*
 * Exercises DriverDocumentsStateUseCase and DateValidation directly, without any screen. It covers
 * which document tabs a driver gets from their nationality, validation of a document's number and
 * expiry, and whether a licence expires too soon after pick-up. The use case is built from the
 * default remote configs, the GCC code list and a validation use case on the Robolectric
 * application context, so results follow the built-in defaults and not a fetch. Each test feeds a
 * driver, a document state or dates straight in and asserts the output.
 */
package com.solvofen.lumiapp.home.booking

import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.config.DefaultRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.Localized
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.DriverIdType
import com.solvofen.lumiapp.domain.usecase.DocumentField
import com.solvofen.lumiapp.domain.usecase.DocumentValidationUseCase
import com.solvofen.lumiapp.domain.usecase.DriverDocumentsStateUseCase
import com.solvofen.lumiapp.domain.usecase.GccCountryCodes
import com.solvofen.lumiapp.domain.usecase.HijrahDateFormatUseCase
import com.solvofen.lumiapp.home.booking.ui.DocumentState
import com.solvofen.lumiapp.home.booking.ui.DocumentTabUiState
import com.solvofen.lumiapp.home.booking.ui.DocumentTypeTabUi
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoState.DateValidation
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5 rules: the documents form's tabs by nationality, document validation and the licence-expiry check. */
@RunWith(RobolectricTestRunner::class)
class DriverDocumentsRulesTest {
    /**
     * Built on DefaultRemoteConfigs only, so the rules under test use the defaults and no fetch
     * takes place.
     */
    private val config = RemoteConfigsManager(DefaultRemoteConfigs())
    private val useCase = DriverDocumentsStateUseCase(
        GccCountryCodes,
        HijrahDateFormatUseCase(config),
        config,
        DocumentValidationUseCase(ApplicationProvider.getApplicationContext()),
    )

    /**
     * Uses the code as both code and id, the English name in both localized slots, and position 1.
     */
    private fun country(code: Int, en: String) = Country(code, code, Localized(en, en), 1)

    @Test
    fun tabsFollowTheNationality() {
        // A Saudi national gets no tabs and the national ID as the only document, so no type
        // radios are shown.
        val saudi = useCase.toUiState(Driver(countryCode = 966, nationality = country(966, "Saudi Arabia")))
        assertEquals(DocumentTabUiState.HideAllTabs, saudi.tabUiState)
        assertEquals(DocumentTypeTabUi.NationalId, saudi.selectedDocumentTab)
        assertFalse(saudi.shouldShowDocumentTypeRadios)

        // A Kuwaiti visitor gets every tab, with the passport selected.
        val kuwaiti = useCase.toUiState(Driver(countryCode = 965, nationality = country(965, "Kuwait"), idType = DriverIdType.VISITOR))
        assertEquals(DocumentTabUiState.ShowAllTabs, kuwaiti.tabUiState)
        assertEquals(DocumentTypeTabUi.Passport, kuwaiti.selectedDocumentTab)

        // A non-GCC national gets Iqama and passport in that order with Iqama selected, and the
        // licence nationality comes out as Saudi (966) though the driver's is India.
        val indian = useCase.toUiState(Driver(countryCode = 91, nationality = country(91, "India")))
        assertEquals(DocumentTabUiState.HideNationalIdTab, indian.tabUiState)
        assertEquals(listOf(DocumentTypeTabUi.Iqama, DocumentTypeTabUi.Passport), indian.availableDocumentTabs)
        assertEquals(DocumentTypeTabUi.Iqama, indian.selectedDocumentTab)
        assertEquals(966, indian.licenseNationality?.code)
    }

    @Test
    fun aDocumentNumberShorterThanFiveIsAnErrorAndAnEmptyExpiryToo() {
        // "1234" is four characters and is flagged, while "12345" clears the flag on the same
        // state.
        val short = useCase.updateDocumentField(DocumentState(), DocumentField.DocNumber("1234"))
        assertTrue(short.docNumberError)
        assertFalse(useCase.updateDocumentField(short, DocumentField.DocNumber("12345")).docNumberError)
        // An empty expiry is flagged as an error rather than ignored.
        assertTrue(useCase.updateDocumentField(DocumentState(), DocumentField.DocExpiry("")).expiryError)
    }

    @Test
    fun aLicenceMustStayValidSixMonthsAfterPickUp() {
        val zone = "Asia/Riyadh"
        // Pick-up is parsed as midnight on 1 March 2030 in Riyadh time, and the same zone is
        // passed to every check below.
        val pickUp = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone(zone) }.parse("01/03/2030")!!
        // Six months after 1 March is 1 September, so 31 August is too soon (true) and 1 September
        // itself is accepted (false).
        assertEquals(true, DateValidation.isLicenseExpiryTooSoon(pickUp, "31/08/2030", false, zone))
        assertEquals(false, DateValidation.isLicenseExpiryTooSoon(pickUp, "01/09/2030", false, zone))
        // An unparseable expiry gives null rather than a true or false verdict.
        assertNull(DateValidation.isLicenseExpiryTooSoon(pickUp, "not a date", false, zone))
        // 1 Sep 2030 is 2 Jumada al-Ula 1452 in the Umm al-Qura calendar.
        assertEquals(true, DateValidation.isLicenseExpiryTooSoon(pickUp, "01/05/1452", true, zone))
        // With the Hijri flag set, the same boundary holds: the day before 1 September is too soon
        // and the boundary day is accepted.
        assertEquals(false, DateValidation.isLicenseExpiryTooSoon(pickUp, "02/05/1452", true, zone))
    }
}
