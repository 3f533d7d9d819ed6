/*
 * String values a booking contact-support tap can report: phone, email, or local or international
 * assistance.
 */
package com.solvofen.lumiapp.common.analytics

class BookingContactSupportTapped {

    enum class SupportParamValue(val value: String) {
        PHONE("phone"), EMAIL("email"), ASSISTANCE_LOCAL("assistance-local"), ASSISTANCE_INTERNATIONAL(
            "assistance-international"
        )
    }
}
