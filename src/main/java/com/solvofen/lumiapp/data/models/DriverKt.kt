/*
 * Completeness checks and a User conversion for Driver; JvmName gives Java callers the DriverKt
 * class and a separate name for the argument form.
 */
@file:JvmName("DriverKt")

package com.solvofen.lumiapp.data.models

fun Driver.isDriverDocumentsCompleted(): Boolean = run {
    with(this) {
        // A null list fails, but an empty list passes because all is true on no elements; a
        // missing address or blank street fails too.
        documents?.all { it.completed() } == true &&
                nationality?.id != null &&
                address?.street.isNullOrBlank()?.not() ?: false
    }
}

/** The argument form of [isDriverDocumentsCompleted] that the driver info view model calls. */
@JvmName("isDriverDocumentsCompletedOf")
fun isDriverDocumentsCompleted(driver: Driver): Boolean = driver.isDriverDocumentsCompleted()

fun Driver.isDriverInfoCompleted(): Boolean {
    // Either a Gregorian or a Hijri birth date is enough.
    return (!dob.isNullOrBlank() || !hijrahDob.isNullOrBlank()) &&
            !firstName.isNullOrBlank() &&
            !lastName.isNullOrBlank() &&
            !mobileNumber.isNullOrBlank() &&
            !email.isNullOrBlank()

}


fun Driver.toUser(countryCode: Int): User = User(
    false,
    dob,
    email,
    false,
    firstName,
    lastName=lastName,
    mobileVerified= false,
    phone= mobileNumber?.takeIf(String::isNotEmpty)?.let{
        // Built only for a non-empty number and uses the caller's countryCode, not the driver's; a
        // whitespace-only number still gets a Phone.
        Phone(
            code= countryCode,
            number= it
        )
    },
    title=title,
    driverUid = driverUId,
    hijrahDob = hijrahDob
)
