/*
 * Carries one optional message for a booking cancellation.
 */
package com.solvofen.lumiapp.data.models

class CancelBookingRequest(val message: String?)
