/*
 * Holds the flag, name and code views of a country list row, plus two variables, the Country shown
 * and the CountrySelectViewModel, for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.common.presentation.country.CountrySelectViewModel;
import com.solvofen.lumiapp.data.models.Country;

public abstract class CountrySelectItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView codeText;

    public CountrySelectItemBinding(DataBindingComponent _bindingComponent, View _root, ImageView flagImage, TextView nameText, TextView codeText) {
        // Reserves one observable slot, id 0, for registrations made by a subclass.
        super(_bindingComponent, _root, 1);
        this.flagImage = flagImage;
        this.nameText = nameText;
        this.codeText = codeText;
    }

    @Nullable
    public Country country;
    @Nullable
    public CountrySelectViewModel viewModel;
}
