/*
 * Holds a cancellation reason as a string resource id and flags the profile_other case.
 */
package com.solvofen.lumiapp.data.models

import com.solvofen.lumiapp.R

data class BookingCancelReason(val reason:Int){
    val isOther
        get() = reason == R.string.profile_other
}
