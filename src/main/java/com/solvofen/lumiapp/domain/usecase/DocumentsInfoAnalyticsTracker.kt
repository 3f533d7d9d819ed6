/*
 * Sends one analytics event when the driver documents form is submitted. It reads the current
 * DriverDocumentsInfoState, formats the license expiry and notes which calendar it uses, then
 * packs these with the selected document's fields into a map sent through AnalyticsFlows under the
 * caller-given event name.
 */
package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.CalendarType
import com.solvofen.lumiapp.common.analytics.DocumentsInfoSubmitted
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.ui.component.hijrah.formatHijrahDate
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoState

class DocumentsInfoAnalyticsTracker(
    internal val analytics: AnalyticsFlows,
) {

    fun trackDocumentsInfoSubmitted(
        documentsInfoState: DriverDocumentsInfoState,
        eventName: DocumentsInfoSubmitted.EVENT_NAME
    ) {
        // The license expiry goes into initialDate or selected depending on the Hijri flag, with
        // the other left null; isHijrahSelected is passed as true either way.
        val expiryStr = formatHijrahDate(
            initialDate = if (!documentsInfoState.isExpiryDateInHijrah) documentsInfoState.licenseExpiry else null,
            selected = if (documentsInfoState.isExpiryDateInHijrah) documentsInfoState.licenseExpiry else null,
            pattern = "dd/MM/yyyy",
            isHijrahSelected = true,
        )
        // .name sends the enum constant's name, HIJRI or GREGORIAN, as a plain string.
        val expiryCalendarType = (if (documentsInfoState.isExpiryDateInHijrah) {
            CalendarType.HIJRI
        } else {
            CalendarType.GREGORIAN
        }).name

        // Every value is non-null because each optional field falls back to an empty string; the
        // nationality's English name is lowercased, but the license issue country's is not.
        val params = hashMapOf<String, Any>(
            "screen_name" to "documents",
            "nationality" to (documentsInfoState.nationality?.name?.en?.lowercase().orEmpty()),
            "document_type" to (documentsInfoState.selectedDocumentTab.serverValue.name),
            "document_id" to (documentsInfoState.selectedDocumentState.docNumber.orEmpty()),
            "document_expiry" to (documentsInfoState.selectedDocumentState.expiry.orEmpty()),
            "address" to (documentsInfoState.address.orEmpty()),
            "license_issue_country" to (documentsInfoState.licenseNationality?.name?.en.orEmpty()),
            "license_number" to (documentsInfoState.licenseNumber.orEmpty()),
            "expiry" to (expiryStr.orEmpty()),
            "expiry_field_calendar_type" to (expiryCalendarType),
        )
        // The event name comes from the caller, so one parameter map serves whichever submission
        // event is passed in.
        analytics.sendEvent(Event(eventName.value, params))
    }
}
