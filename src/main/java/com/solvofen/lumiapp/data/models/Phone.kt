/*
 * Carries a parcelable phone as separate code and number.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Phone(
    val code: Int?,
    val number: String?
): Parcelable {
    /**
     * No separator is added: code 44 and number "123" give "44123", and if either is null the
     * result is null.
     */
    fun fullPhone(): String? = if(code != null && number != null) "${code}$number" else null
}
