/*
 * Shows a web page in a WebView, taking the start URL, stop URL and toolbar title from navigation
 * arguments. The URLs go to the DriverDocumentsViewModel in onCreate, the WebView is configured in
 * onViewCreated, and page handling is passed to the custom WebView and Chrome clients. While the
 * fragment is started, the window lets the keyboard affect the layout, and onStop switches this
 * back.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.exts.setupToolbar
import app.databinding.WebViewBindingBase
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebRedirectionFragment : BaseFragment<WebViewBindingBase, DriverDocumentsViewModel>() {
    override val layoutId: Int = R.layout.fragment_web_redirection

    override val viewModel by viewModel<DriverDocumentsViewModel>()
    private val navArgs by navArgs<WebRedirectionFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = navArgs.startUrl
        // The start URL goes into the view model state and the stop URL into
        // pendingNationalityCode, before any view exists.
        viewModel.state.value = url
        viewModel.pendingNationalityCode = navArgs.stopUrl
    }

    override fun onStart() {
        super.onStart()
        val window = requireActivity().window
        // Repeats the setup from onViewCreated, so coming back after onStop re-applies the
        // keyboard behaviour that onStop reverted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onStop() {
        super.onStop()
        val window = requireActivity().window

        // this will restore the behavior of our activity which is initially configured not to
        // resize when keyboard opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window

        // On API 30 and later the window no longer fits system windows, so IME insets are handled
        // by the listener on the root view; older versions rely on resize mode instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            binding!!.root.setOnApplyWindowInsetsListener(ImeInsetsPaddingListener(this))
        } else {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        val toolbar = binding!!.mIncludedToolbar.toolbar
        setupToolbar(toolbar, navArgs.title)
        val webSettings = binding!!.mWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.domStorageEnabled = true
        // LOAD_NO_CACHE makes the WebView fetch each page from the network rather than from its
        // cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        binding!!.mWebView.webViewClient = PaymentRedirectWebViewClient(this)
        binding!!.mWebView.webChromeClient = WebProgressChromeClient(this)
    }
}
