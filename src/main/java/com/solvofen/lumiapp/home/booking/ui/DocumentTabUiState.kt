/*
 * Display states the booking screen uses for its document tabs.
 */
package com.solvofen.lumiapp.home.booking.ui

enum class DocumentTabUiState {
    NoNationality,
    HideAllTabs,
    ShowAllTabs,
    HideNationalIdTab
}
