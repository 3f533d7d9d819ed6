/*
 * Lists three selection kinds, each passable as a Serializable value.
 */
package com.solvofen.lumiapp.data.models

import java.io.Serializable

enum class SelectionType: Serializable {
    CountryCode,
    Nationality,
    LicenseNationality
}
