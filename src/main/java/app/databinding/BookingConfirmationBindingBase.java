/*
 * Abstract base for the booking confirmation binding. It holds the view model that setViewModel
 * assigns and passes the local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel;

public abstract class BookingConfirmationBindingBase extends ViewDataBinding {

  public BookingConfirmationViewModel viewModel;

  public abstract void setViewModel(BookingConfirmationViewModel viewModel);

  public BookingConfirmationBindingBase(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
