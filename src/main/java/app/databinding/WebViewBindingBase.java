/*
 * Base binding holding an included app-bar binding, a ProgressBar and a WebView, plus a
 * DriverDocumentsViewModel field. It reserves one observed-field slot, which WebViewBindingImpl
 * uses for the view model's state flow.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsViewModel;

public abstract class WebViewBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarBinding mIncludedToolbar;
    @NonNull
    public final ProgressBar mProgressBar;
    @NonNull
    public final WebView mWebView;
    public DriverDocumentsViewModel mViewModel;
    public WebViewBindingBase(DataBindingComponent _bindingComponent, View _root, AppBarBinding includedToolbar, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, 1);
        this.mIncludedToolbar = includedToolbar;
        this.mProgressBar = progressBar;
        this.mWebView = webView;
    }
}
