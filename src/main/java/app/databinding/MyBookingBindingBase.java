/*
 * Abstract base for booking list bindings. It keeps the view model that the subclass's setVariable
 * assigns and the book button, and declares no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel;

public abstract class MyBookingBindingBase extends ViewDataBinding {

  public MyBookingViewModel viewModel;

  @NonNull
  public final Button bookButton;

  public MyBookingBindingBase(final DataBindingComponent _bindingComponent, final View _root,
      final Button bookButton) {
    super(_bindingComponent, _root, 0);
    this.bookButton = bookButton;
  }

}
