package com.solvofen.lumiapp.home.booking.ui.bookingsummary

/** What the summary's second page shows the order for: its extensions (EXTEND) or a booking never extended (SWITCH). */
enum class BookingActionType {
    EXTEND, SWITCH
}
