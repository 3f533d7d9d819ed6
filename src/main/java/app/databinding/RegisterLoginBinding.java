/*
 * Declares the views of a register-and-login screen: a toolbar binding, three buttons, a
 * ComposeView, a code input, a progress bar and a message text. It also holds the
 * RegisterLoginViewModel variable; a subclass locates the views and binds the view model to them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.login.RegisterLoginViewModel;

public abstract class RegisterLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppBarBinding toolbarInclude;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;

    public RegisterLoginBinding(DataBindingComponent _bindingComponent, View _root, AppBarBinding toolbarInclude, Button primaryButton, Button secondaryButton, Button tertiaryButton, ComposeView composeView, EditText codeInput, ProgressBar progressBar, TextView messageText) {
        // Reserves five observable slots, ids 0 to 4, for the flows a subclass registers.
        super(_bindingComponent, _root, 5);
        this.toolbarInclude = toolbarInclude;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.composeView = composeView;
        this.codeInput = codeInput;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
    /**
     * May be null until a view model is set, so binding code must check it before use.
     */
    @Nullable
    public RegisterLoginViewModel viewModel;
}
