/*
 * Navigation directions from the driver info screen to the redirection screen, carrying a start
 * URL and a title.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections
import android.os.Bundle
import com.solvofen.lumiapp.R

/** an action holding navigation args for going to the RedirectionFragment */
class RedirectionAction(
  val startUrl: String,
  val title: String,
) : NavDirections {
  override val actionId: Int get() = R.id.action_driverInfoFragment_to_redirectionFragment

  override val arguments: Bundle get() = Bundle().apply {
    this.putString("startUrl", this@RedirectionAction.startUrl)
    // The stop URL is not a constructor parameter; its key is always present in the bundle with a
    // null value.
    this.putString("stopUrl", null)
    this.putString("title", this@RedirectionAction.title)
  }

  override fun toString(): String =
    "ActionDriverInfoFragmentToRedirectionFragment(startUrl=${startUrl}, stopUrl=null, title=${title})"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RedirectionAction) return false
    if (startUrl != other.startUrl) return false
    if (title != other.title) return false

    return true
  }

  override fun hashCode(): Int {
    var result = startUrl.hashCode()
    // stopUrl is always null
    result = 31 * result
    result = 31 * result + title.hashCode()
    return result
  }
}
