/*
 * Abstract binding for the card payment screen. It exposes the included app bar binding, the pay
 * button, a ComposeView, four text input layouts for card number, expiry, CVV and name, a progress
 * bar and the scroll view, plus a settable view model. The concrete binding supplies every view,
 * and the super call registers three observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardViewModel;

public abstract class PayByCardBinding
extends ViewDataBinding {
    @NonNull
    public final AppBarBinding toolbar;
    @NonNull
    public final Button payButton;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final TextInputLayout cardNumberLayout;
    @NonNull
    public final TextInputLayout expiryLayout;
    @NonNull
    public final TextInputLayout cvvLayout;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    public PayByCardViewModel viewModel;

    /**
     * Arguments are assigned by position. The four TextInputLayouts go, in order, to card number,
     * expiry, CVV and name, so swapping two of them still compiles but binds the wrong input
     * field.
     */
    public PayByCardBinding(DataBindingComponent bindingComponent, View view, AppBarBinding appBarBinding, Button button, ComposeView composeView, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4, ProgressBar progressBar, ScrollView scrollView) {
        super(bindingComponent, view, 3);
        this.toolbar = appBarBinding;
        this.payButton = button;
        this.composeView = composeView;
        this.cardNumberLayout = textInputLayout;
        this.expiryLayout = textInputLayout2;
        this.cvvLayout = textInputLayout3;
        this.nameLayout = textInputLayout4;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }
}
