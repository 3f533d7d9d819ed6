/*
 * Loads into the WebView the URL held by the view model's state flow. Setting the view model or a
 * change in the flow marks dirty bits and requests a rebind. executeBindings then re-registers
 * slot 0 on the current flow and calls loadUrl with its value, so each such change reloads the
 * page.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsViewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class WebViewBindingImpl extends WebViewBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 state flow changed, 2 view model replaced, 4 full invalidation. Starts at 0 because
     * the constructor does not call invalidateAll.
     */
    public long mDirtyFlags;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View view, AppBarBinding includedToolbar, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, view, includedToolbar, progressBar, webView);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DriverDocumentsViewModel viewModel = this.mViewModel;
        // Mask 7 accepts any of the three bits, and each one needs the flow reread. Example: flags
        // 2 after setVariable gives dirty 2, so the new model's flow is registered and its URL
        // loaded.
        long dirty = flags & 7L;
        String url = null;
        if(dirty != 0L) {
            kotlinx.coroutines.flow.StateFlow<?> state;
            if(viewModel != null) {
                state = viewModel.getState();
            } else {
                state = null;
            }

            // A null flow clears the slot-0 registration, so a dropped view model no longer
            // triggers loads.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
            if(state != null) {
                url = (String)state.getValue();
            }
        }

        if(dirty != 0L) {
            // url is null when the view model, the flow or its value is null, and it is passed to
            // loadUrl unchanged.
            this.mWebView.loadUrl(url);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int param, Object changeState, int index) {
        boolean changed = false;
        if(param != 0) {
            return false;
        }
        StateFlow stateFlow = (StateFlow)changeState;
        // Only index 0 marks bit 1; the return value tells the framework whether to schedule a
        // rebind.
        if(index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if(35 == variableId) {
            this.mViewModel = (DriverDocumentsViewModel)value;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(35);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361982, 2);
        sViewsWithIds.put(2131362618, 3);
    }
}
