package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.booking.ui.BookingCancellationViewModel;

/**
 * Holds the view references for a booking cancellation layout. The concrete subclass assigns
 * mViewModel and binds the views.
 */
public abstract class BookingCancellationBinding2 extends ViewDataBinding {

  // variables
  public BookingCancellationViewModel mViewModel;

  // views
  @NonNull
  public final AppBarBinding includedLayout;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView reasonText;
  @NonNull
  public final TextView refundText;
  @NonNull
  public final TextView noteText;

  /**
   * Argument order must match the subclass call. Several adjacent TextViews share a type, so a
   * swap compiles silently.
   */
  public BookingCancellationBinding2(DataBindingComponent _bindingComponent,
      View _root, AppBarBinding includedLayout,
      Button cancelButton, ImageView iconImage,
      View divider, TextView titleText,
      TextView dateText, TextView reasonText,
      TextView refundText, TextView noteText) {
    // Reserves 2 observable slots for the subclass.
    super(_bindingComponent, _root, 2);
    this.includedLayout = includedLayout;
    this.cancelButton = cancelButton;
    this.iconImage = iconImage;
    this.divider = divider;
    this.titleText = titleText;
    this.dateText = dateText;
    this.reasonText = reasonText;
    this.refundText = refundText;
    this.noteText = noteText;
  }

}
