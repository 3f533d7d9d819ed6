/*
 * Abstract data binding for a cancellation-reason row, holding a radio button, a reason text view
 * and a text input layout passed in by the concrete binding. It also carries the reason and
 * viewModel variables. The super call registers two observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solvofen.lumiapp.data.models.BookingCancelReason;
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationReasonViewModel;

public abstract class BookingCancellationReasonBinding
extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextInputLayout reasonLayout;
    /**
     * Unlike the final view references, reason and viewModel are plain variables that stay null
     * until assigned after construction.
     */
    public BookingCancelReason reason;
    @NonNull
    public final TextView reasonText;
    public BookingCancellationReasonViewModel viewModel;

    public BookingCancellationReasonBinding(DataBindingComponent bindingComponent, View view, RadioButton radioButton, TextInputLayout textInputLayout, TextView textView) {
        super(bindingComponent, view, 2);
        this.radioButton = radioButton;
        this.reasonLayout = textInputLayout;
        this.reasonText = textView;
    }
}
