/*
 * Abstract binding for an email login or registration layout, with an EmailRegisterLoginViewModel
 * slot. It holds two buttons, a progress bar, a TextInputLayout and a Toolbar as final fields.
 * Subclasses supply the binding logic.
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

import com.solvofen.lumiapp.login.EmailRegisterLoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {

  // variables
  public EmailRegisterLoginViewModel mViewModel;

  // views
  @NonNull
  public final Button primaryButton;
  @NonNull
  public final Button secondaryButton;
  @NonNull
  public final ProgressBar loadingBar;
  @NonNull
  public final TextInputLayout inputLayout;
  @NonNull
  public final Toolbar toolbar;

  public LoginBinding(DataBindingComponent _bindingComponent, View _root,
      Button primaryButton,
      Button secondaryButton, ProgressBar loadingBar,
      TextInputLayout inputLayout,
      Toolbar toolbar) {
    // The 2 reserves two local observer slots for observable fields that a subclass watches.
    super(_bindingComponent, _root, 2);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.loadingBar = loadingBar;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }

}
