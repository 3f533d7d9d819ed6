/*
 * Declares a binding that holds a search view and a country list for a CountrySelectViewModel; it
 * only stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.lumiapp.common.presentation.country.CountrySelectViewModel;
import com.solvofen.lumiapp.common.presentation.shared.AppSearchView;

public abstract class CountrySelectBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppSearchView searchView;

    @NonNull
    public final RecyclerView countryList;

    public CountrySelectViewModel mViewModel;

    public CountrySelectBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            AppSearchView searchView, RecyclerView countryList) {
        // Reserves one local observable slot; mViewModel is only held in this class, not read.
        super(_bindingComponent, _root, 1);
        this.searchView = searchView;
        this.countryList = countryList;
    }

}
