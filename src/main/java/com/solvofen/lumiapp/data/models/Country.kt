/*
 * Serializable country record with all-nullable fields. isValid requires both code and name to be
 * present.
 */
package com.solvofen.lumiapp.data.models

import com.solvofen.lumiapp.data.Localized
import java.io.Serializable

data class Country(
    val code: Int?,
    val id: Int?,
    val name: Localized<String>?,
    val position: Int?
) : Serializable {
    fun isValid() = code != null && name != null
}
