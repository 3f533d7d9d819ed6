/*
 * Abstract binding for a driver-info form, with a view model slot. It holds as final fields the
 * app-bar header, an action button, three container layouts, a title, four EditText inputs, a
 * progress bar and six labels. Getter aliases return those same view objects under other names.
 * Subclasses supply the binding logic, and five observer slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.booking.ui.DriverInfoViewModel;

public abstract class DriverInfoBinding extends ViewDataBinding {

  // variables
  public DriverInfoViewModel mViewModel;

  // views
  @NonNull
  public final AppBarBinding includedLayout;
  @NonNull
  public final Button actionButton;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ConstraintLayout infoLayout;
  @NonNull
  public final ConstraintLayout summaryLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final EditText nameInput;
  @NonNull
  public final EditText phoneInput;
  @NonNull
  public final EditText licenseInput;
  @NonNull
  public final EditText emailInput;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView fieldLabel1;
  @NonNull
  public final TextView fieldLabel2;
  @NonNull
  public final TextView fieldLabel3;
  @NonNull
  public final TextView fieldLabel4;
  @NonNull
  public final TextView fieldLabel5;
  @NonNull
  public final TextView fieldLabel6;

  public DriverInfoBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarBinding includedLayout,
      Button actionButton, ConstraintLayout contentLayout,
      ConstraintLayout infoLayout,
      ConstraintLayout summaryLayout,
      TextView titleText, EditText nameInput,
      EditText phoneInput, EditText licenseInput,
      EditText emailInput, ProgressBar progressBar,
      TextView fieldLabel1, TextView fieldLabel2,
      TextView fieldLabel3, TextView fieldLabel4,
      TextView fieldLabel5, TextView fieldLabel6) {
    // The 5 reserves five local observer slots for observable fields that a subclass may watch.
    super(_bindingComponent, _root, 5);
    this.includedLayout = includedLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.summaryLayout = summaryLayout;
    // Fields are filled strictly by constructor position, so the argument order must match this
    // list.
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.licenseInput = licenseInput;
    this.emailInput = emailInput;
    this.progressBar = progressBar;
    this.fieldLabel1 = fieldLabel1;
    this.fieldLabel2 = fieldLabel2;
    this.fieldLabel3 = fieldLabel3;
    this.fieldLabel4 = fieldLabel4;
    this.fieldLabel5 = fieldLabel5;
    this.fieldLabel6 = fieldLabel6;
  }

  // The implementation's names for the same views.
  public Button getContinueButton() { return actionButton; }
  /**
   * Getter names and field names differ: getPhoneContainer returns infoLayout, and
   * getDateOfBirthContainer returns summaryLayout. When editing, go by the field a getter returns,
   * not by its name.
   */
  public ConstraintLayout getMobileContainer() { return contentLayout; }
  public ConstraintLayout getPhoneContainer() { return infoLayout; }
  public ConstraintLayout getDateOfBirthContainer() { return summaryLayout; }
  /**
   * Each label getter returns one distinct numbered field; for example, getCountryCodeText gives
   * fieldLabel1 and getHeaderText gives fieldLabel6.
   */
  public TextView getCountryCodeText() { return fieldLabel1; }
  public TextView getEmailHelpText() { return fieldLabel2; }
  public TextView getDateOfBirthText() { return fieldLabel3; }
  public TextView getCountryHelpText() { return fieldLabel4; }
  public TextView getSubtitleText() { return fieldLabel5; }
  public TextView getHeaderText() { return fieldLabel6; }

}
