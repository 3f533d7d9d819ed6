/*
 * Abstract binding type for a listing screen made of an included header binding and a ComposeView,
 * plus a view-model slot that subclasses fill through setVariable. The superclass is told of one
 * observed field, which the implementation uses for the included header.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel;

public abstract class CarListingBindingBase extends ViewDataBinding {
    @NonNull
    public final CarListingHeaderBinding headerBinding;
    @NonNull
    public final ComposeView listingCompose;
    public CarListingViewModel viewModel;

    public CarListingBindingBase(DataBindingComponent dataBindingComponent, View view, CarListingHeaderBinding carListingHeaderBinding, ComposeView composeView) {
        super(dataBindingComponent, view, 1);
        this.headerBinding = carListingHeaderBinding;
        this.listingCompose = composeView;
    }
}
