/*
 * Navigation directions from the driver info screen to the login graph, carrying an optional
 * request code string.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections
import android.os.Bundle
import com.solvofen.lumiapp.R

/** an action holding navigation args for going to the LoginNav */
class LoginNavAction(
  val requestCode: String? = "null",
) : NavDirections {
  override val actionId: Int get() = R.id.action_driverInfoFragment_to_loginNav

  override val arguments: Bundle get() = Bundle().apply {
    // The default is the text "null", not a null reference, so an action built without arguments
    // puts that text in the bundle; an explicit null stores a null string.
    this.putString("requestCode", this@LoginNavAction.requestCode)
  }

  override fun toString(): String = "ActionDriverInfoFragmentToLoginNav(requestCode=${requestCode})"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginNavAction) return false
    if (requestCode != other.requestCode) return false

    return true
  }

  override fun hashCode(): Int = requestCode?.hashCode() ?: 0
}
