/*
 * Declares the binding for a booking screen: a booking button plus a MyBookingViewModel slot that
 * subclasses fill through setViewModel. The super call passes zero, so no local observable fields
 * are tracked at this level.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel;

public abstract class MyBookingBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final Button bookingButton;
    // variables
    public MyBookingViewModel mViewModel;

    public MyBookingBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        ,Button bookingButton
    ) {
        super(_bindingComponent, _root, 0);
        this.bookingButton = bookingButton;
    }

    public abstract void setViewModel(MyBookingViewModel viewModel);
}
