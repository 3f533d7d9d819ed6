/*
 * Declares the abstract data binding for a profile update screen. It exposes the toolbar, the
 * title and subtitle texts, an edit text, a spinner, a progress bar and two buttons, plus the
 * UpdateProfileViewModel variable that a generated subclass binds against.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.login.UpdateProfileViewModel;

public abstract class UpdateProfileBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView subtitleText;
    /**
     * Kept for the subclass to read while binding; nothing in this class assigns it.
     */
    public UpdateProfileViewModel mViewModel;
    @NonNull
    public final TextView titleText;

    public UpdateProfileBinding(DataBindingComponent bindingComponent, View root, Button primaryButton2, Button secondaryButton2, EditText editText2, ProgressBar progressBar2, Spinner spinner2, Toolbar toolbar2, TextView subtitleText2, TextView titleText2) {
        // The 6 reserves six observable field slots, in which the subclass can register the view
        // model's values so that their changes trigger a rebind.
        super(bindingComponent, root, 6);
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
        this.editText = editText2;
        this.progressBar = progressBar2;
        this.spinner = spinner2;
        this.toolbar = toolbar2;
        this.subtitleText = subtitleText2;
        this.titleText = titleText2;
    }
}
