/*
 * Declares a binding for a car listing screen that holds sort and filter controls, two recycler
 * lists and a result count label, together with the view model that CarListingBindingImpl2 binds
 * them to.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel;

public abstract class CarListingBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Button sortButton;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final RecyclerView carList;

    @NonNull
    public final RecyclerView suggestionList;

    @NonNull
    public final TextView resultCountText;

    public CarListingViewModel mViewModel;

    public CarListingBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            Button sortButton, ImageView filterIcon, RecyclerView carList, RecyclerView suggestionList,
            TextView resultCountText) {
        // Reserves one local observable slot, which CarListingBindingImpl2 fills with the view
        // model's car list count flow.
        super(_bindingComponent, _root, 1);
        this.sortButton = sortButton;
        this.filterIcon = filterIcon;
        this.carList = carList;
        this.suggestionList = suggestionList;
        this.resultCountText = resultCountText;
    }

}
