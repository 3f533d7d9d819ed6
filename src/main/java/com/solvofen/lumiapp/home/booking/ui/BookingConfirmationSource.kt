/*
 * Lists the three flows from which a booking confirmation is opened.
 */
package com.solvofen.lumiapp.home.booking.ui

enum class BookingConfirmationSource {
    MyBookings, Booking, Extension
}
