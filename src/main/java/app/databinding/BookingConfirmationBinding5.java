/*
 * Declares a binding over six views and five bindable variables: a document type, number, link,
 * full name and a BookingConfirmationViewModel. Callers pass values through the abstract setters,
 * and a concrete subclass implements them to store the value and refresh the views. The public
 * view fields are final and are set once by this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel;
import com.solvofen.lumiapp.home.booking.ui.DocumentType;

public abstract class BookingConfirmationBinding5 extends ViewDataBinding {
   @NonNull
   public final ImageView arrowView;
   @NonNull
   public final View divider;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final TextView nameView;
   @NonNull
   public final TextView numberView;
   @NonNull
   public final TextView titleView;
   public DocumentType documentType;
   public String documentNumber;
   public String documentUrl;
   public String fullName;
   public BookingConfirmationViewModel viewModel;

   public BookingConfirmationBinding5(DataBindingComponent bindingComponent, View root, TextView titleView, ImageView iconView, ImageView arrowView, TextView numberView, TextView nameView, View divider) {
      // The zero tells ViewDataBinding that this binding observes no local observable fields, so
      // onFieldChange has no registrations to report.
      super(bindingComponent, root, 0);
      this.titleView = titleView;
      this.iconView = iconView;
      this.arrowView = arrowView;
      this.numberView = numberView;
      this.nameView = nameView;
      this.divider = divider;
   }

   public abstract void setDocumentNumber(String documentNumber);

   public abstract void setDocumentType(DocumentType documentType);

   public abstract void setDocumentUrl(String documentUrl);

   public abstract void setFullName(String fullName);

   public abstract void setViewModel(BookingConfirmationViewModel viewModel);
}
