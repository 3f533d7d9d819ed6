/*
 * Abstract data binding base for the extra-km policy screen. It exposes an app bar include, a
 * daily-km summary include, a km label and the view model variable that the generated subclass
 * binds from.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.booking.ui.ExtraKmPolicyViewModel;

public abstract class ExtraKmPolicyBinding extends ViewDataBinding {

     @NonNull
     public final AppBarBinding includedLayout;

     @NonNull
     public final PriceSummaryBinding dailyKmLayout;

     @NonNull
     public final TextView kmLabel;

     public ExtraKmPolicyViewModel viewModel;

    public ExtraKmPolicyBinding(DataBindingComponent _bindingComponent, View _root,
        AppBarBinding includedLayout, PriceSummaryBinding dailyKmLayout, TextView kmLabel) {
        // Four local observable slots, matching the four field indexes handled by the
        // implementation.
        super(_bindingComponent, _root, 4);
        this.includedLayout = includedLayout;
        this.dailyKmLayout = dailyKmLayout;
        this.kmLabel = kmLabel;
    }

}
