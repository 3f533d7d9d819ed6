/*
 * Parcelable driver profile with personal, contact, document and verification details; countryCode
 * is the only constructor value without a default. titleValue sits outside the constructor, so
 * equals, copy and the parcel skip it, and it reads and writes through the title string.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcelable

import com.solvofen.lumiapp.common.utils.FieldOnlyAnnotation

import kotlinx.parcelize.Parcelize

@Parcelize
data class Driver(
    var title: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var dob: String? = null,
    var hijrahDob: String? = null,
    var countryCode: Int,
    var mobileNumber: String? = null,
    var email: String? = null,
    val emailVerified: Boolean = false,
    val mobileVerified: Boolean = false,
    var documents: List<Document>? = null,
    var nationality: Country? = null,
    var address: Address? = null,
    var driverUId: String? = null,
    var licenseStatus: LicenseStatus? = null,
    var idType: DriverIdType? = null,
    var status: DocumentsStatus? = null
) : Parcelable {
    // Falls back to the title parsed from its server value when no explicit value was set
    @FieldOnlyAnnotation
    var titleValue: Title? = null
        get() = field ?: Title.findValue(title)
        set(value) {
        field =value
            // Copying into title keeps the parceled value in step, since Parcelize writes only
            // constructor properties.
            title=value?.serverValue}
}
