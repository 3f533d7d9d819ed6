/*
 * Treats any string of five or more characters as valid, without checking its content or format.
 */
package com.solvofen.lumiapp.domain.usecase

import android.content.Context

class DocumentValidationUseCase(
    private val context: Context
) {


    fun isValidLicenseNumber(licenseNumber: String): Boolean = licenseNumber.length >= 5

}
