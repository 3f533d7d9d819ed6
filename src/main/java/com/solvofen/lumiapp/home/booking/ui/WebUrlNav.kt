/*
 * Navigation target that opens a web URL under a given title.
 */
package com.solvofen.lumiapp.home.booking.ui

data class WebUrlNav(val title: String, val url: String) : NavigationTarget() {
  override fun toString(): String = "NavToWebUrl(title=$title, url=$url)"
}
