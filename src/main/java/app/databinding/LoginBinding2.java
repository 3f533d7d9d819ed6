/*
 * Abstract binding for a login screen layout that holds two buttons, a progress bar, an input
 * layout and a toolbar, plus a view model slot. The constructor only stores the view references,
 * and the accessors read and write the view model field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solvofen.lumiapp.login.LoginViewModel;

public abstract class LoginBinding2 extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Toolbar toolbar;

  public LoginViewModel mViewModel;

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(LoginViewModel viewModel) {
    // Only stores the reference: it sets no dirty bit and requests no rebind, so this call alone
    // refreshes no view.
    mViewModel = viewModel;
  }

  public LoginBinding2(DataBindingComponent _bindingComponent, View _root,
      Button primaryButton, Button secondaryButton, ProgressBar progressBar,
      TextInputLayout inputLayout, Toolbar toolbar) {
    // Passes 2 to the base as the number of observable fields it can track.
    super(_bindingComponent, _root, 2);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }
}
