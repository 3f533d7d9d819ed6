/*
 * Declares a header binding with a close button, a title and a divider for a car listing view
 * model, leaving setViewModel to CarListingHeaderBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel;

public abstract class CarListingHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    public CarListingViewModel mViewModel;

    public CarListingHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            ImageButton closeButton, TextView titleText, View divider) {
        // Reserves two local observable slots, which CarListingHeaderBindingImpl uses for the
        // criteria LiveData and the filter-active flow.
        super(_bindingComponent, _root, 2);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.divider = divider;
    }

    public abstract void setViewModel(CarListingViewModel value);
}
