/*
 * Builds the navigation arguments for the web-content destination from a start URL, an optional
 * stop URL and a title. Each read of arguments creates a fresh Bundle, and stopUrl is written even
 * when it is null.
 */
package com.solvofen.lumiapp.home.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R

data class ActionProfileFragmentToWebContent(val startUrl: String, val stopUrl: String? = null, val title: String) : NavDirections {
    override val actionId: Int = R.id.action_profileFragment_to_webContent
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("startUrl", this.startUrl)
            result.putString("stopUrl", this.stopUrl)
            result.putString("title", this.title)
            return result
        }
}
