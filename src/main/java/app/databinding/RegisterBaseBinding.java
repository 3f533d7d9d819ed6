/*
 * Holds the register screen's button, progress bar, toolbar and four text views as final fields,
 * along with the view model they are bound from; a concrete subclass supplies the binding logic.
 * The constructor only stores the views it is handed and does not look any of them up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.login.RegisterViewModel;

/**
 * Base of the register (set password) layout: the button, progress bar and toolbar, the title and
 * the three password criteria texts. Seven observed flows (slots 0 to 6 of RegisterBinding).
 */
public abstract class RegisterBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView matchMinChars;
    @NonNull
    public final TextView containsNumber;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView containsUpperCase;

    /**
     * Public and not final, so it may be null until assigned; nothing in this class sets it.
     */
    public RegisterViewModel viewModel;

    protected RegisterBaseBinding(DataBindingComponent bindingComponent, View root, Button primaryButton,
            ProgressBar progressBar, Toolbar toolbar, TextView matchMinChars, TextView containsNumber,
            TextView titleText, TextView containsUpperCase) {
        // The 7 reserves that many observed-field listener slots in ViewDataBinding, so local
        // field ids must stay below it.
        super(bindingComponent, root, 7);
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.matchMinChars = matchMinChars;
        this.containsNumber = containsNumber;
        this.titleText = titleText;
        this.containsUpperCase = containsUpperCase;
    }
}
