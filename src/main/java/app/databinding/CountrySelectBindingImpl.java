/*
 * Wraps the country screen's views for data binding: the public constructor maps three views from
 * the root, the private one casts two of them into the base class fields and schedules a first
 * pass, and setVariable only stores the view model without marking anything for a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.lumiapp.common.presentation.country.CountrySelectViewModel;
import com.solvofen.lumiapp.common.presentation.shared.AppSearchView;

/**
 * The country screen's layout (country_select): slot 0 the root, 1 the search bar, 2 the list.
 * Nothing in it is bound to an expression; the view model (35) is only kept.
 */
public final class CountrySelectBindingImpl extends CountrySelectBinding {

    public CountrySelectBindingImpl(DataBindingComponent component, @NonNull View view) {
        // Three slots are mapped with no include or id tables, so slot 0 is the root view and
        // slots 1 and 2 are cast to the search bar and the list.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private CountrySelectBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppSearchView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // The tags that mapBindings used to find the views are cleared once the views are held in
        // fields.
        searchView.setTag(null);
        countryList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No dirty flags are kept, so this only schedules a pass, and hasPendingBindings still
        // reports false right after it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows the value was not taken; for 35 the value
        // is cast unchecked, so another type throws ClassCastException.
        if (variableId != 35) {
            return false;
        }
        mViewModel = (CountrySelectViewModel) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
