/*
 * Watches URL loads in the web-redirection fragment. When a URL contains the view model's
 * pendingNationalityCode, it stores a true result under secure_payment_result_key for the previous
 * screen and navigates up.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.solvofen.lumiapp.common.exts.setPreviousResult

class PaymentRedirectWebViewClient(
    private val fragment: WebRedirectionFragment
) : WebViewClient() {

    // Once the page reaches the expected URL, report success and leave the screen.
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        val vm = fragment.viewModel
        val pending = vm.pendingNationalityCode
        // Both values must be non-null; with a null pending code nothing matches and loading
        // continues.
        if (pending != null && url != null && url.contains(pending)) {
            fragment.setPreviousResult(true, "secure_payment_result_key")
            fragment.findNavController().navigateUp()
            // Both branches return false, so the WebView still loads the URL itself.
            return false
        }
        return false
    }
}
