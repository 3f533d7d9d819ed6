/*
 * Holds the views of a booking-cancellation layout as public final fields, plus a public view
 * model slot. The constructor wires every field once. It adds no binding logic of its own, so
 * subclasses supply the ViewDataBinding callbacks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.booking.ui.BookingCancellationViewModel;

public abstract class BookingCancellationBinding2 extends ViewDataBinding {

  // variables
  public BookingCancellationViewModel viewModel;

  // views
  @NonNull
  public final AppBarBinding includedLayout;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final ImageView iconImageView;
  @NonNull
  public final View materialDivider;
  @NonNull
  public final TextView paymentLabel;
  @NonNull
  public final TextView refundAmount;
  @NonNull
  public final TextView cardNumber;
  @NonNull
  public final TextView totalAmount;
  @NonNull
  public final TextView refundNote;

  public BookingCancellationBinding2(DataBindingComponent _bindingComponent,
      View _root, AppBarBinding includedLayout,
      Button cancelButton, ImageView iconImage,
      View divider, TextView titleText,
      TextView dateText, TextView reasonText,
      TextView refundText, TextView noteText) {
    // The 2 tells ViewDataBinding to reserve two local observer slots for observable fields.
    super(_bindingComponent, _root, 2);
    this.includedLayout = includedLayout;
    this.cancelButton = cancelButton;
    this.iconImageView = iconImage;
    this.materialDivider = divider;
    // Each field is filled by argument position, not by parameter name, so callers must pass the
    // views in exactly this order.
    this.paymentLabel = titleText;
    this.refundAmount = dateText;
    this.cardNumber = reasonText;
    this.totalAmount = refundText;
    this.refundNote = noteText;
  }

}
