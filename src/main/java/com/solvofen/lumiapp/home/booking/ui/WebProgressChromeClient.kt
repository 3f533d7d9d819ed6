/*
 * Mirrors the WebView's page-load progress on the web-redirection fragment's progress bar, showing
 * a determinate bar while loading and hiding it at 100.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebProgressChromeClient(
    private val fragment: WebRedirectionFragment
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        // Progress callbacks can arrive while the fragment is leaving or detached; any of these
        // states returns before the binding is dereferenced.
        if (fragment.isRemoving ||
            fragment.activity == null ||
            fragment.isDetached ||
            !fragment.isAdded ||
            fragment.view == null
        ) {
            return
        }

        // For example, 40 shows the bar filled to 40 and 100 hides it; the next partial value
        // makes it visible again.
        if (newProgress == 100) {
            fragment.binding!!.mProgressBar.visibility = View.GONE
        } else {
            fragment.binding!!.mProgressBar.visibility = View.VISIBLE

            fragment.binding!!.mProgressBar.isIndeterminate = false
            fragment.binding!!.mProgressBar.progress = newProgress
        }
    }
}
