/*
 * Holds the views of a layout with an included app-bar binding, a Button, a TextInputLayout, a
 * ComposeView, two ProgressBars and a RecyclerView, plus a PromoCodesListingViewModel field for
 * subclasses to bind against.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solvofen.lumiapp.home.details.ui.PromoCodesListingViewModel;

public abstract class PromoCodesBindingBase extends ViewDataBinding {

    @NonNull
    public final AppBarBinding mIncludedLayout;
    @NonNull
    public final Button mApplyButton;
    @NonNull
    public final TextInputLayout mPromoCodeLayout;
    @NonNull
    public final ComposeView mPromoComposeView;
    @NonNull
    public final ProgressBar mLoadingIndicator;
    @NonNull
    public final ProgressBar mPageLoader;
    @NonNull
    public final RecyclerView mPromoCodesList;
    /**
     * Public and non-final with no setter here, so assigning it directly does not by itself
     * request a rebind.
     */
    public PromoCodesListingViewModel viewModel;

    public PromoCodesBindingBase(DataBindingComponent _bindingComponent, View _root,
            AppBarBinding includedLayout, Button applyButton, TextInputLayout promoCodeLayout,
            ComposeView promoComposeView, ProgressBar loadingIndicator,
            ProgressBar pageLoader, RecyclerView promoCodesList) {
        // 5 is the observed-field slot count given to ViewDataBinding, so subclasses may register
        // observables in slots 0 to 4.
        super(_bindingComponent, _root, 5);
        mIncludedLayout = includedLayout;
        mApplyButton = applyButton;
        mPromoCodeLayout = promoCodeLayout;
        mPromoComposeView = promoComposeView;
        mLoadingIndicator = loadingIndicator;
        mPageLoader = pageLoader;
        mPromoCodesList = promoCodesList;
    }
}
