/*
 * Abstract binding for a code verification screen. It holds confirm and resend buttons, six code
 * input fields, two progress bars, a toolbar, four text views and a view model slot. The
 * constructor only stores the views passed in, each under the field of the same name. Any binding
 * logic must come from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.login.VerifyViewModel;

public abstract class VerifyBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button resendButton;

  /**
   * The six input fields are separate views, stored in order from 1 to 6.
   */
  @NonNull
  public final EditText otpDigit1;

  @NonNull
  public final EditText otpDigit2;

  @NonNull
  public final EditText otpDigit3;

  @NonNull
  public final EditText otpDigit4;

  @NonNull
  public final EditText otpDigit5;

  @NonNull
  public final EditText otpDigit6;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar resendProgressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView resendText;

  /**
   * Public and unannotated, so it is null until something assigns it. This class has no setter
   * that raises a dirty bit or requests a rebind.
   */
  public VerifyViewModel mViewModel;

  public VerifyBinding(DataBindingComponent _bindingComponent, View _root,
      Button confirmButton, Button resendButton, EditText otpDigit1, EditText otpDigit2,
      EditText otpDigit3, EditText otpDigit4, EditText otpDigit5, EditText otpDigit6,
      ProgressBar progressBar, ProgressBar resendProgressBar, Toolbar toolbar, TextView titleText,
      TextView subtitleText, TextView timerText, TextView resendText) {
    // Passes 15 to the base binding as the number of observable fields it can track for this
    // layout.
    super(_bindingComponent, _root, 15);
    this.confirmButton = confirmButton;
    this.resendButton = resendButton;
    this.otpDigit1 = otpDigit1;
    this.otpDigit2 = otpDigit2;
    this.otpDigit3 = otpDigit3;
    this.otpDigit4 = otpDigit4;
    this.otpDigit5 = otpDigit5;
    this.otpDigit6 = otpDigit6;
    this.progressBar = progressBar;
    this.resendProgressBar = resendProgressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
    this.resendText = resendText;
  }
}
