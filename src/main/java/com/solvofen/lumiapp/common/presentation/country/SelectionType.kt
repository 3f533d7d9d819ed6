package com.solvofen.lumiapp.common.presentation.country

/**
 * Type of selection: country code or nationality
 */
enum class SelectionType {
    CountryCode,
    Nationality
}
