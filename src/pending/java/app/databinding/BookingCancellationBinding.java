package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvofen.lumiapp.home.booking.ui.BookingCancellationConfirmationViewModel;

/**
 * Holder for the booking cancellation confirmation screen. The toolbar is a nested AppBarBinding.
 */
public abstract class BookingCancellationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppBarBinding toolbar;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView bookingIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView refundText;

    @NonNull
    public final TextView noteText;

    public BookingCancellationConfirmationViewModel mViewModel;

    /**
     * Views are assigned in parameter order. Seven of them are TextViews, so passing two in
     * swapped order still compiles but binds the wrong fields.
     */
    public BookingCancellationBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            AppBarBinding toolbar, Button cancelButton, ImageView bookingIcon, View divider,
            TextView titleText, TextView dateText, TextView locationText, TextView priceText,
            TextView statusText, TextView refundText, TextView noteText) {
        // The third argument, 2, is the number of local fields this binding can observe.
        super(_bindingComponent, _root, 2);
        this.toolbar = toolbar;
        this.cancelButton = cancelButton;
        this.bookingIcon = bookingIcon;
        this.divider = divider;
        this.titleText = titleText;
        this.dateText = dateText;
        this.locationText = locationText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.refundText = refundText;
        this.noteText = noteText;
    }

}
