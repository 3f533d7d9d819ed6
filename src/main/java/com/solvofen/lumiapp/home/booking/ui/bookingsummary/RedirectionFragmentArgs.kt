package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import androidx.navigation.NavDirections
import android.os.Bundle
import com.solvofen.lumiapp.R

/**
 * Navigation action from the booking summary tabs to the redirection fragment.
 *
 * The stop URL argument is always passed as null.
 *
 * @property startUrl The URL to start from.
 * @property title The title for the redirection screen.
 */
class RedirectionFragmentArgs(val startUrl: String, val title: String) : NavDirections {
  override val actionId: Int get() {
    return R.id.bookingSummary_to_WebviewFragment
  }

  /**
   * The stopUrl key is always written, holding null, so readers find all three keys present.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("startUrl", this.startUrl)
    result.putString("stopUrl", null)
    result.putString("title", this.title)
    return result
  }

  override fun toString(): String {
    return "ActionBookingSummaryTabsFragmentToRedirectionFragment(startUrl=" + this.startUrl + ", stopUrl=null, title=" + this.title + ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (!(other is RedirectionFragmentArgs)) {
      return false
    }
    val that: RedirectionFragmentArgs = other
    // stopUrl is left out of equality because it is null for every instance.
    if (this.startUrl != that.startUrl) {
      return false
    }
    if (this.title != that.title) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result: Int = this.startUrl.hashCode()
    // The always-null stop URL contributes 0
    result = 31 * result
    result = 31 * result + this.title.hashCode()
    return result
  }
}
