/*
 * Navigation directions to the web redirection screen, passing start URL, stop URL and title as
 * string arguments.
 */
package com.solvofen.lumiapp.home.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R

data class ActionSearchToWebRedirection(val startUrl: String, val title: String) :
    NavDirections {
    /**
     * Declared in the body rather than the constructor, so the generated equals, copy and
     * component functions leave it out; toString and hashCode are overridden to include it.
     */
    private val stopUrl: String? = null

    override val actionId: Int = R.id.action_searchFragment_to_webRedirectionFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("startUrl", this.startUrl)
            result.putString("stopUrl", this.stopUrl)
            result.putString("title", this.title)
            return result
        }

    override fun toString(): String =
        "ActionSearchFragmentToWebRedirectionFragment(startUrl=$startUrl, stopUrl=$stopUrl, title=$title)"

    // The always-null stopUrl still takes part in the hash.
    override fun hashCode(): Int =
        (startUrl.hashCode() * 31 + (stopUrl?.hashCode() ?: 0)) * 31 + title.hashCode()
}
