/*
 * Abstract binding with two settable variables, a saved Parcelable state and the listing view
 * model; the constructor forwards its arguments to ViewDataBinding unchanged.
 */
package app.databinding;

import android.os.Parcelable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel;

public abstract class CarListingBinding
extends ViewDataBinding {
    public Parcelable savedState;
    public CarListingViewModel viewModel;

    public CarListingBinding(Object object, View view, int n) {
        super(object, view, n);
    }
}
