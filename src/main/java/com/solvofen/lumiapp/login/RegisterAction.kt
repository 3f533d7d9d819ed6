/*
 * Defines two parcelable register-flow events, each carrying a User. The fragment pops back on
 * Profile and opens the next screen on UpdateProfile.
 */
package com.solvofen.lumiapp.login

import android.os.Parcel
import android.os.Parcelable
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.User
import kotlinx.parcelize.Parcelize

sealed class RegisterAction: UiEvent, Parcelable{
    @Parcelize data class UpdateProfile(val user: User) : RegisterAction()
    @Parcelize data class Profile(val user: User) : RegisterAction()
}
