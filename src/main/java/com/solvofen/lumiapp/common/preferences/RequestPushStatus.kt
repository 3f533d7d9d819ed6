package com.solvofen.lumiapp.common.preferences

/**
 * Moves forward only: NOT_SHOWN, SHOWN_ONBOARD, then SHOWN_BOOKING_CONFIRMATION, where both checks
 * return false.
 */
enum class RequestPushStatus {

    /*
    * initial value
    */
    NOT_SHOWN,

    /*
    * we showing pushRequest one time in onBoarding
    * next time will be skipped
    */
    SHOWN_ONBOARD,

    /*
    * we showing pushRequest in booking confirmation screen
    * this should be the one where we request permission
    * last time and don't show requestPushPrefs again
    */
    SHOWN_BOOKING_CONFIRMATION;

    /*
    * returns true if not be shown onBoarding yet
    */
    fun showInOnBoarding(): Boolean = (this == NOT_SHOWN)

    /*
    * returns true if not be shown onBoarding yet or shown onBoarding
    */
    fun showInBookingConfirmation(): Boolean = (this == NOT_SHOWN || this == SHOWN_ONBOARD)

    /**
     * Empty companion allows extension members on RequestPushStatus.
     */
    companion object
}
