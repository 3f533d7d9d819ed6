/*
 * Declares a binding that holds the views of a booking cancellation screen, including a nested app
 * bar binding, plus a slot for its confirmation view model; it assigns views but binds no values
 * itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvofen.lumiapp.home.booking.ui.BookingCancellationConfirmationViewModel;

public abstract class BookingCancellationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppBarBinding toolbar;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView txtMonth;

    @NonNull
    public final TextView txtPickupLoc;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtState;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtmsg;

    /**
     * Nothing in this class reads or observes this view model.
     */
    public BookingCancellationConfirmationViewModel mViewModel;

    public BookingCancellationBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            AppBarBinding toolbar, Button cancelButton, ImageView bookingIcon, View divider,
            TextView titleText, TextView dateText, TextView locationText, TextView priceText,
            TextView statusText, TextView refundText, TextView noteText) {
        // The third argument reserves two local observable slots; several parameters land in
        // fields with other names, for example bookingIcon in locationIcon, dateText in txtMonth,
        // statusText in txtState and refundText in txtTitle.
        super(_bindingComponent, _root, 2);
        this.toolbar = toolbar;
        this.cancelButton = cancelButton;
        this.locationIcon = bookingIcon;
        this.separator = divider;
        this.titleText = titleText;
        this.txtMonth = dateText;
        this.txtPickupLoc = locationText;
        this.txtPrice = priceText;
        this.txtState = statusText;
        this.txtTitle = refundText;
        this.txtmsg = noteText;
    }

}
